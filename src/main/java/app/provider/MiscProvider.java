/*
 * Supplies small shared objects by id: one of two schedulers from SchedulerPool, the main-thread
 * scheduler, a new Clock, or a new DefaultValue.
 */
package app.provider;

import dagger.internal.Preconditions;

import defaults.DefaultValue;

import inject.Provider;

import io.reactivex.Scheduler;

import mainthread.MainThreadScheduler;

import scheduling.SchedulerPool;

import timekeeping.Clock;

public final class MiscProvider implements Provider {
    public final int switchingId;
    public MiscProvider() {
        // Fixes the id at 4, which reaches the default branch and returns a new DefaultValue.
        this.switchingId = 4;
    }
    @Override
    public final Object get() {
        switch (switchingId) {
            case 0: {
                Scheduler primary = SchedulerPool.primary;
                // Preconditions.checkNotNull guards the pool's static field before it is handed
                // out.
                Preconditions.checkNotNull(primary);
                return primary;
            }
            case 1: {
                Scheduler secondary = SchedulerPool.secondary;
                Preconditions.checkNotNull(secondary);
                return secondary;
            }
            case 2: {
                return MainThreadScheduler.get();
            }
            case 3: {
                return new Clock();
            }
            default: {
                return new DefaultValue();
            }
        }
    }
    /**
     * Any id above 3 or below 0 behaves like the no-argument form.
     */
    public MiscProvider(int switchingId, Object marker) {
        this.switchingId = switchingId;
    }
}
