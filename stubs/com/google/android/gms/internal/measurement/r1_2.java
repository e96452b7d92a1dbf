/*
 * Compile-only stand-in for a measurement SDK internal task (user-property / ad-exposure call).
 * Only library-internal code that nothing in the app starts uses it.
 */
package com.google.android.gms.internal.measurement;

public class r1_2 implements Runnable {
    public r1_2(i1_2 client, String name, int kind) {
    }

    @Override
    public void run() {
    }
}
