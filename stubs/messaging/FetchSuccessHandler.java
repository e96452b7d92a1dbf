/*
 * Compile-only stand-in for Firebase In-App Messaging's fetch success consumer.
 * Only library-internal code that nothing in the app starts uses it.
 */
package messaging;

import io.reactivex.functions.Consumer;

public class FetchSuccessHandler implements Consumer<Object> {
    public FetchSuccessHandler(InstallationInitializer initializer, int kind) {
    }

    @Override
    public void accept(Object value) {
    }
}
