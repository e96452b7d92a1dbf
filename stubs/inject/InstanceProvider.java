/*
 * Compile-only stand-in for a Firebase In-App Messaging display (Dagger) provider.
 * Only library-internal code that nothing in the app starts uses it.
 */
package inject;

public interface InstanceProvider {
    Object get();
}
