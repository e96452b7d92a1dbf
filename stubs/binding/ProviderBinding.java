/*
 * Compile-only stand-in for a Firebase In-App Messaging (Dagger) provider binding.
 * Only library-internal code that nothing in the app starts uses it.
 */
package binding;

public interface ProviderBinding {
    Object get();
}
