/*
 * Assembles a new EventLogger on every get(). It reads the app handle and the transport source
 * directly from stored holders, and asks the other providers for settings, identity, a tracker and
 * an executor. It then obtains a Sender for the FIREBASE_INAPPMESSAGING transport with proto
 * encoding and wraps that sender before handing everything to the logger. Nothing is cached, so
 * each call builds a fresh sender and logger.
 */
package app.provider;

import app.inappmessaging.dispatch.TaggedWrapper;

import core.AppHandle;

import deps.SchedulerBinding;

import identity.IdentityService;

import inject.InstanceHolder;
import inject.Provider;

import injection.SwitchingProvider;

import java.util.concurrent.Executor;

import messaging.EventLogger;
import messaging.EventTracker;
import messaging.MessagingCallbacks;

import sending.Sender;

import settings.SettingsStore;

import timekeeping.Clock;

import transport.PayloadEncoding;
import transport.TransportSource;

import transportimpl.DefaultTransportSource;

public final class EngineProvider implements Provider {
    public final ComponentProvider primary;
    public final InstanceHolder secondary;
    public final SwitchingProvider settingsProvider;
    public final ComponentProvider tertiary;
    public final SwitchingProvider connectivityProvider;
    public final SwitchingProvider executorProvider;
    public EngineProvider(ComponentProvider primary,
            InstanceHolder secondary,
            SwitchingProvider settingsProvider,
            ComponentProvider tertiary,
            SchedulerBinding schedulerProvider,
            SwitchingProvider connectivityProvider,
            SwitchingProvider executorProvider) {
        this.primary = primary;
        this.secondary = secondary;
        this.settingsProvider = settingsProvider;
        this.tertiary = tertiary;
        this.connectivityProvider = connectivityProvider;
        this.executorProvider = executorProvider;
    }
    @Override
    public final Object get() {
        // Reads the container field directly instead of calling primary.get(), so the app handle
        // is obtained whatever id primary was built with.
        AppHandle appHandle = (AppHandle) primary.container.appHandle;
        // This source is later cast to DefaultTransportSource, so any other TransportSource
        // implementation makes get() throw ClassCastException.
        TransportSource transportSource = (TransportSource) secondary.instance;
        SettingsStore settings = (SettingsStore) settingsProvider.get();
        // Unlike primary, tertiary is asked through get(), so its switchingId decides what comes
        // back; it must yield an IdentityService or the cast fails.
        IdentityService identityService = (IdentityService) tertiary.get();
        Clock clock = new Clock();
        EventTracker tracker = (EventTracker) connectivityProvider.get();
        Executor executor = (Executor) executorProvider.get();
        MessagingCallbacks transformer = new MessagingCallbacks(19);
        Sender sender = ((DefaultTransportSource) transportSource).getTransport("FIREBASE_INAPPMESSAGING", new PayloadEncoding("proto"), transformer);
        return new EventLogger(new TaggedWrapper(16, sender), settings, appHandle, identityService, clock, tracker, executor);
    }
}
