/*
 * Compile-only stand-in for a Firebase In-App Messaging (Dagger/javax.inject) provider.
 * Only library-internal code that nothing in the app starts uses it.
 */
package inject;

import binding.ProviderBinding;

public interface Provider extends ProviderBinding {
    @Override
    Object get();
}
