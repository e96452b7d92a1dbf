/*
 * The scheduler that REST results are delivered on: Android's main thread.
 */
package scheduling;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SchedulerUtils {
    private SchedulerUtils() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
