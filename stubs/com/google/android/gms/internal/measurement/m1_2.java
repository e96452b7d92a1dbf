/*
 * Compile-only stand-in for a measurement SDK internal task (log event).
 * Only library-internal code that nothing in the app starts uses it.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class m1_2 implements Runnable {
    public m1_2(i1_2 client, String origin, String name, Bundle params, int kind) {
    }

    @Override
    public void run() {
    }
}
