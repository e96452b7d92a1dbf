/*
 * The practice screen's periodic main-thread timer: n() (re)starts running the task every
 * PERIOD_MS, o() stops it. The auto-switch task checks the idle time on each tick.
 */
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public final class z4_2 implements Runnable {
    public static final long PERIOD_MS = 100L;
    public final Runnable task;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public z4_2(Runnable task) {
        this.task = task;
    }

    /** Starts the ticks, dropping any pending one first. */
    public void n() {
        handler.removeCallbacks(this);
        handler.postDelayed(this, PERIOD_MS);
    }

    /** Stops the ticks. */
    public void o() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        handler.postDelayed(this, PERIOD_MS);
        task.run();
    }
}
