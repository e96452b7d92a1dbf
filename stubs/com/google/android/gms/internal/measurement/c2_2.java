/*
 * Compile-only stand-in for a measurement SDK internal event filter.
 * Only library-internal code that nothing in the app starts uses it.
 */
package com.google.android.gms.internal.measurement;

public class c2_2 {
    public int t() {
        return 0;
    }

    public boolean B() {
        return false;
    }
}
