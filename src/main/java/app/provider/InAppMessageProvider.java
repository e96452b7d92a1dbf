/*
 * Builds a new MessageClient on every get(). The application and the state store come from two
 * switching providers, and the app handle and clock are read straight from the shared
 * RetryScheduler container. The context binding is passed through unchanged.
 */
package app.provider;

import android.app.Application;

import app.di.RetryScheduler;

import binding.ProviderBinding;

import core.AppHandle;

import inject.Provider;

import injection.SwitchingProvider;

import messaging.MessageClient;
import messaging.StateStore;

import timekeeping.Clock;

public final class InAppMessageProvider implements Provider {
    public final RetryScheduler container;
    public final ProviderBinding contextProvider;
    public final SwitchingProvider applicationProvider;
    public final SwitchingProvider storeProvider;
    public InAppMessageProvider(RetryScheduler container, ProviderBinding contextProvider, SwitchingProvider applicationProvider, SwitchingProvider storeProvider) {
        this.container = container;
        this.contextProvider = contextProvider;
        this.applicationProvider = applicationProvider;
        this.storeProvider = storeProvider;
    }
    @Override
    public final Object get() {
        // Both providers are queried on each call and nothing is cached here. The casts throw
        // ClassCastException if a provider yields a different type.
        Application application = (Application) applicationProvider.get();
        StateStore store = (StateStore) storeProvider.get();
        RetryScheduler container = this.container;
        AppHandle appHandle = (AppHandle) container.appHandle;
        Clock clock = (Clock) container.clock;
        ProviderBinding contextProvider = this.contextProvider;
        return new MessageClient(contextProvider, appHandle, application, clock, store);
    }
}
