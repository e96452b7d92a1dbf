/*
 * Compile-only stand-in for a Firebase In-App Messaging merged consumer.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.inappmessaging.dispatch;

import io.reactivex.functions.Consumer;

public class ConsumerDispatcher implements Consumer<Object> {
    public ConsumerDispatcher(int kind, Object target) {
    }

    @Override
    public void accept(Object value) {
    }
}
