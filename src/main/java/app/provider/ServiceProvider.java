/*
 * Hands out one of two objects held in fields b and c of an s4_2 instance, selected by the
 * construction id. Each object is passed through Preconditions.checkNotNull before it is returned.
 */
package app.provider;

import dagger.internal.Preconditions;

import com.google.android.gms.internal.measurement.s4_2;

import events.EventChannel;

import inject.Provider;

import messaging.ApiSettings;

public final class ServiceProvider implements Provider {
    public final int switchingId;
    public final s4_2 holder;
    public ServiceProvider(s4_2 holder, int switchingId) {
        this.switchingId = switchingId;
        this.holder = holder;
    }
    @Override
    public final Object get() {
        switch (switchingId) {
            case 0: {
                ApiSettings settings = (ApiSettings) holder.b;
                Preconditions.checkNotNull(settings);
                return settings;
            }
            // Every id except 0 falls through to field c, so an unexpected id yields the
            // EventChannel rather than an error.
            default: {
                EventChannel channel = (EventChannel) holder.c;
                Preconditions.checkNotNull(channel);
                return channel;
            }
        }
    }
}
