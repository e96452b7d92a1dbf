/*
 * Compile-only stand-in for a Firebase In-App Messaging merged callable (proto write).
 * Only library-internal code that nothing in the app starts uses it.
 */
package parse;

import java.util.concurrent.Callable;

public class StyleTabListener implements Callable<Object> {
    public StyleTabListener(int kind, Object storage, Object value) {
    }

    @Override
    public Object call() {
        return null;
    }
}
