/*
 * Compile-only stand-in for a measurement SDK internal flag-loading hook.
 * Only library-internal code that nothing in the app starts uses it.
 */
package com.google.android.gms.internal.measurement;

public final class j8_2 {
    public static void a() {
    }
}
