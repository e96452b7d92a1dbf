/*
 * Compile-only stand-in for a Firebase In-App Messaging provider over two inputs.
 * Only library-internal code that nothing in the app starts uses it.
 */
package core;

import inject.Provider;

public class WrappingProvider implements Provider {
    public WrappingProvider(Object first, Object second) {
    }

    @Override
    public Object get() {
        return null;
    }
}
