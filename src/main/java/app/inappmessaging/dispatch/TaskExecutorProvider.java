/*
 * Creates a new tasks.WorkTask on each get() from three providers and a SchedulerFactory, all
 * fixed at construction, and always passes the constant 1 as the last argument.
 */
package app.inappmessaging.dispatch;

import java.util.concurrent.Executor;

import scheduling.SchedulerFactory;

import tasks.WorkTask;

public final class TaskExecutorProvider implements inject.Factory {
    public final provider.Provider executorProvider;
    public final provider.Provider storeProvider;
    public final SchedulerFactory workerProvider;
    public final provider.Provider dispatcherProvider;

    public TaskExecutorProvider(provider.Provider executorProvider, provider.Provider storeProvider, SchedulerFactory workerProvider, provider.Provider dispatcherProvider) {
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
                (store.JobQueue) storeProvider.get(),
                (app.di.RetryScheduler) workerProvider.get(),
                (execution.ExecutorHolder) dispatcherProvider.get(),
                1);
    }
}
