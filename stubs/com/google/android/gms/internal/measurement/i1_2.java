/*
 * Compile-only stand-in for the measurement SDK's internal client that MeasurementBridge adapts (no public equivalent).
 * Only library-internal code that nothing in the app starts uses it.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class i1_2 {
    public void f(Runnable task) {
        task.run();
    }

    public List d(String origin, String name) {
        return Collections.emptyList();
    }

    public int a(String origin) {
        return 25;
    }

    public Map e(String origin, String name, boolean includeInternal) {
        return Collections.emptyMap();
    }

    public void h(String origin, String name, Bundle params, boolean a, boolean b, Long timestamp) {
    }

    public long b() {
        return System.nanoTime();
    }
}
