/*
 * Compile-only stand-in for Firebase In-App Messaging's fetch hooks (filter, success, error).
 * Only library-internal code that nothing in the app starts uses it.
 */
package messaging;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public class FetchHooks implements Predicate<Object>, Consumer<Object> {
    public FetchHooks(int kind) {
    }

    @Override
    public boolean test(Object value) {
        return true;
    }

    @Override
    public void accept(Object value) {
    }
}
