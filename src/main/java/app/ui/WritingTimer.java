/*
 * The practice screen's periodic main-thread timer: start() (re)starts running the task
 * every PERIOD_MS, stop() stops it. The auto-switch task checks the idle time on each tick.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

public final class WritingTimer implements Runnable {
    public static final long PERIOD_MS = 100L;
    public final Runnable task;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WritingTimer(Runnable task) {
        this.task = task;
    }

    /** Starts the ticks, dropping any pending one first. */
    public void start() {
        handler.removeCallbacks(this);
        handler.postDelayed(this, PERIOD_MS);
    }

    /** Stops the ticks. */
    public void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        handler.postDelayed(this, PERIOD_MS);
        task.run();
    }
}
