/*
 * Compile-only stand-in for Firebase In-App Messaging display's Logging.
 * Only library-internal code that nothing in the app starts uses it.
 */
package logging;

public final class DisplayLog {
    public static void log(String message) {
    }
}
