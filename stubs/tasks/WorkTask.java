/*
 * Compile-only stand-in for an internal of Google's datatransport runtime (served, but this piece has no public equivalent): the work initializer that schedules the stored contexts.
 * Only library-internal code that nothing in the app starts uses it.
 */
package tasks;

import execution.ExecutorHolder;
import java.util.concurrent.Executor;

public class WorkTask {
    public final Executor executor;
    public final Object store;
    public final Object scheduler;
    public final Object holder;

    public WorkTask(Executor executor, Object store, Object scheduler, ExecutorHolder holder, int unused) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.holder = holder;
    }
}
