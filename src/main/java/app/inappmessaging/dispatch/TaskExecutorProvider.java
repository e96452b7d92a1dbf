/*
 * Creates a new tasks.WorkTask on each get() from three providers and a SchedulerFactory, all
 * fixed at construction, and always passes the constant 1 as the last argument.
 */
package app.inappmessaging.dispatch;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import javax.inject.Provider;

import tasks.WorkTask;

public final class TaskExecutorProvider implements Factory {
    public final Provider executorProvider;
    public final Provider storeProvider;
    public final SchedulingModule_WorkSchedulerFactory workerProvider;
    public final Provider dispatcherProvider;

    public TaskExecutorProvider(Provider executorProvider, Provider storeProvider, SchedulingModule_WorkSchedulerFactory workerProvider, Provider dispatcherProvider) {
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.workerProvider = workerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Every provider is queried again per call; a provider yielding another type makes this throw
     * ClassCastException before the task is built.
     */
    @Override public final Object get() {
        return new WorkTask(
                (Executor) executorProvider.get(),
                (EventStore) storeProvider.get(),
                workerProvider.get(),
                (execution.ExecutorHolder) dispatcherProvider.get(),
                1);
    }
}
