/*
 * Compile-only stand-in for Firebase In-App Messaging's Logging (and the cached fetch method descriptor).
 * Only library-internal code that nothing in the app starts uses it.
 */
package campaign;

import method.MethodSpec;

public final class DebugLogger {
    public static MethodSpec fetchMethod;

    public static void debug(String message) {
    }

    public static void info(String message) {
    }
}
