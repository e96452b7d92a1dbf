/*
 * Returns one of the three executors stored in an ExecutorSet, picking primary, secondary or
 * tertiary by the id fixed at construction. The chosen executor is passed through
 * Preconditions.checkNotNull before it is handed out, and it is read from the holder on every call.
 */
package app.provider;

import dagger.internal.Preconditions;

import executors.ExecutorSet;

import inject.Provider;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements Provider {
    public final int switchingId;
    public final ExecutorSet holder;
    public ExecutorProvider(ExecutorSet holder, int switchingId) {
        this.switchingId = switchingId;
        this.holder = holder;
    }
    @Override
    public final Object get() {
        switch (switchingId) {
            case 0: {
                Executor primary = (Executor) holder.primary;
                Preconditions.checkNotNull(primary);
                return primary;
            }
            case 1: {
                Executor secondary = (Executor) holder.secondary;
                Preconditions.checkNotNull(secondary);
                return secondary;
            }
            // Ids 2 and above, as well as negative ids, all resolve to the tertiary executor.
            default: {
                Executor tertiary = (Executor) holder.tertiary;
                Preconditions.checkNotNull(tertiary);
                return tertiary;
            }
        }
    }
}
