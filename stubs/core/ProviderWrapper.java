/*
 * Compile-only stand-in for a Firebase In-App Messaging provider over one or two inputs.
 * Only library-internal code that nothing in the app starts uses it.
 */
package core;

import inject.Provider;

public class ProviderWrapper implements Provider {
    public ProviderWrapper(Object input, int kind) {
    }

    public ProviderWrapper(Object first, Object second, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
