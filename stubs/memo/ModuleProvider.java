/*
 * Compile-only stand-in for a Firebase In-App Messaging module provider.
 * Only library-internal code that nothing in the app starts uses it.
 */
package memo;

import inject.Provider;

public class ModuleProvider implements Provider {
    public ModuleProvider(int kind, Object module) {
    }

    @Override
    public Object get() {
        return null;
    }
}
