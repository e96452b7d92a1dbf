/*
 * Compile-only stand-in for an internal of the next-gen Google Mobile Ads SDK (not served; README names the ads stand-in). Only the app's copies of SDK internals use it, and nothing in the app reaches them.
 */
package ads_mobile_sdk;

import android.view.MotionEvent;
import android.view.View;

public class jy {
    public static void a(tn2 target, View view) {
    }

    public static boolean a(tn2 target, View view, MotionEvent event) {
        return false;
    }
}
