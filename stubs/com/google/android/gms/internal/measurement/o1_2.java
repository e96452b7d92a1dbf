/*
 * Compile-only stand-in for a measurement SDK internal task (default event parameters).
 * Only library-internal code that nothing in the app starts uses it.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class o1_2 implements Runnable {
    public o1_2(i1_2 client, Bundle params, int kind) {
    }

    @Override
    public void run() {
    }
}
