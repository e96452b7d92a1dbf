/*
 * Compile-only stand-in for Firebase In-App Messaging display (not served): its debug log.
 * Only library-internal code that nothing in the app starts uses it.
 */
package fiam;

import android.util.Log;

public final class FiamLog {
    public static void logd(String message) {
        Log.d("FIAM.Display", message);
    }
}
