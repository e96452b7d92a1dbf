/*
 * Compile-only stand-in for a Play services base internal (GoogleApiManager client holder).
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.dispatch;

import com.google.android.gms.common.api.Api;

public class k_2 {
    public Api.Client b_3;

    public void e() {
    }
}
