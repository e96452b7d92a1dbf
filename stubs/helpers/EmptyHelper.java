/*
 * Compile-only stand-in for a Firebase In-App Messaging empty provider.
 * Only library-internal code that nothing in the app starts uses it.
 */
package helpers;

public final class EmptyHelper {
    public static final EmptyHelper INSTANCE = new EmptyHelper();
}
