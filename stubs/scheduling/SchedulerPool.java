/*
 * Compile-only stand-in for Firebase In-App Messaging's scheduler module.
 * Only library-internal code that nothing in the app starts uses it.
 */
package scheduling;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class SchedulerPool {
    public static final Scheduler primary = Schedulers.io();
    public static final Scheduler secondary = Schedulers.computation();
}
