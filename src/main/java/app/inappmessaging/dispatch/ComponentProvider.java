/*
 * Builds a new Uploader on every get() by pulling one value from each of its seven
 * providers and passing them in constructor order, along with two tagged helper objects that are
 * created fresh each time. The providers are fixed at construction. Each cast in get() must match
 * what the matching provider yields, or a ClassCastException is thrown before the context exists.
 */
package app.inappmessaging.dispatch;

import android.content.Context;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

import javax.inject.Provider;

public final class ComponentProvider implements Factory {
    public final Provider contextProvider;
    public final Provider configProvider;
    public final Provider storeProvider;
    /**
     * Unlike the other dependencies this one is the WorkScheduler factory, whose get() gives a
     * WorkScheduler without a cast.
     */
    public final SchedulingModule_WorkSchedulerFactory workerProvider;
    public final Provider executorProvider;
    public final Provider dispatcherProvider;
    public final Provider listenerProvider;

    public ComponentProvider(Provider contextProvider, Provider configProvider, Provider storeProvider, SchedulingModule_WorkSchedulerFactory workerProvider, Provider executorProvider, Provider dispatcherProvider, Provider listenerProvider) {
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
        return new Uploader(
                (Context) contextProvider.get(),
                (BackendRegistry) configProvider.get(),
                (EventStore) storeProvider.get(),
                workerProvider.get(),
                (Executor) executorProvider.get(),
                (SynchronizationGuard) dispatcherProvider.get(),
                new WallTimeClock(),
                new UptimeClock(),
                (ClientHealthMetricsStore) listenerProvider.get());
    }
}
