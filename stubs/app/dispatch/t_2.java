/*
 * Compile-only stand-in for a Play services base internal (connection callbacks holder).
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.dispatch;

import com.google.android.gms.common.ConnectionResult;

public class t_2 {
    public Callbacks h;

    public static class Callbacks {
        public void e(ConnectionResult result) {
        }
    }
}
