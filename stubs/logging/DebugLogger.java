/*
 * Compile-only stand-in for Firebase In-App Messaging's debug logger (not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package logging;

import android.util.Log;

public final class DebugLogger {
    public static void debug(String message) {
        Log.d("FIAM.Headless", message);
    }
}
