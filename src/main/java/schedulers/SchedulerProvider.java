/*
 * The scheduler the REST calls run their network work on.
 */
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerProvider {
    public static final Scheduler io = Schedulers.io();

    private SchedulerProvider() {
    }
}
