/*
 * Compile-only stand-in for a Firebase In-App Messaging provider over three inputs.
 * Only library-internal code that nothing in the app starts uses it.
 */
package core;

import inject.Provider;

public class CombiningProvider implements Provider {
    public CombiningProvider(Object first, Object second, Object third, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
