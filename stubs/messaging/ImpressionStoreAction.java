/*
 * Compile-only stand-in for a Firebase In-App Messaging completion action (cache update).
 * Only library-internal code that nothing in the app starts uses it.
 */
package messaging;

import io.reactivex.functions.Action;

public class ImpressionStoreAction implements Action {
    public ImpressionStoreAction(Object store, Object value, int kind) {
    }

    @Override
    public void run() {
    }
}
