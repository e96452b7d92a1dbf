/*
 * Compile-only stand-in for a measurement SDK internal property filter.
 * Only library-internal code that nothing in the app starts uses it.
 */
package com.google.android.gms.internal.measurement;

public class i2_2 {
    public int p() {
        return 0;
    }
}
