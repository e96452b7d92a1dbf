/*
 * Compile-only stand-in for Firebase In-App Messaging display's application provider.
 * Only library-internal code that nothing in the app starts uses it.
 */
package module;

public interface ApplicationProvider {
    Object get();
}
