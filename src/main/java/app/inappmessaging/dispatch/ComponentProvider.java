/*
 * Builds a new work.RetryContext on every get() by pulling one value from each of its seven
 * providers and passing them in constructor order, along with two tagged helper objects that are
 * created fresh each time. The providers are fixed at construction. Each cast in get() must match
 * what the matching provider yields, or a ClassCastException is thrown before the context exists.
 */
package app.inappmessaging.dispatch;

import android.content.Context;

import java.util.concurrent.Executor;

import scheduling.SchedulerFactory;

public final class ComponentProvider implements inject.Factory {
    public final provider.Provider contextProvider;
    public final provider.Provider configProvider;
    public final provider.Provider storeProvider;
    /**
     * Unlike the other dependencies this one is a SchedulerFactory, and its get() result is cast
     * to app.di.RetryScheduler.
     */
    public final SchedulerFactory workerProvider;
    public final provider.Provider executorProvider;
    public final provider.Provider dispatcherProvider;
    public final provider.Provider listenerProvider;

    public ComponentProvider(provider.Provider contextProvider, provider.Provider configProvider, provider.Provider storeProvider, SchedulerFactory workerProvider, provider.Provider executorProvider, provider.Provider dispatcherProvider, provider.Provider listenerProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.workerProvider = workerProvider;
        this.executorProvider = executorProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.listenerProvider = listenerProvider;
    }

    /**
     * Every provider is asked again on each call, so whether contexts share instances depends on
     * the providers, while the two tagged objects are never shared.
     */
    @Override public final Object get() {
        return new work.RetryContext(
                (Context) contextProvider.get(),
                (backend.BackendConfig) configProvider.get(),
                (store.JobQueue) storeProvider.get(),
                (app.di.RetryScheduler) workerProvider.get(),
                (Executor) executorProvider.get(),
                (execution.ExecutorHolder) dispatcherProvider.get(),
                new shared.TaggedHelper(12),
                new tagged.TaggedValue(11),
                (store.StoreListener) listenerProvider.get());
    }
}
