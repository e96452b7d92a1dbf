/*
 * Compile-only stand-in for Firebase In-App Messaging's headless log (not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package logging;

import android.util.Log;

public final class Logging {
    public static void logd(String message) {
        Log.d("FIAM.Headless", message);
    }
}
