/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * The SDK's logger.
 */
package ads_mobile_sdk;

import android.util.Log;

public final class gq0 {
    private static final String TAG = "Ads";

    private gq0() {
    }

    public static void a(a1_2 unknownKey) {
    }

    public static void c(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
