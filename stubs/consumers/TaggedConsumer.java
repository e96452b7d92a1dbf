/*
 * Compile-only stand-in for a Firebase In-App Messaging merged RxJava consumer.
 * Only library-internal code that nothing in the app starts uses it.
 */
package consumers;

import io.reactivex.functions.Consumer;

public class TaggedConsumer implements Consumer<Object> {
    public TaggedConsumer(int kind) {
    }

    @Override
    public void accept(Object value) {
    }
}
