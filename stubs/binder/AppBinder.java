/*
 * Compile-only stand-in for a Firebase In-App Messaging merged callback over the app handle.
 * Only library-internal code that nothing in the app starts uses it.
 */
package binder;

public class AppBinder {
    public AppBinder(int kind, Object appHandle) {
    }
}
