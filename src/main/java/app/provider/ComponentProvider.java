/*
 * Serves one of three objects from the RetryScheduler container, chosen by the id fixed at
 * construction: the app handle, a null-checked identity service, or a new AppBinder.
 */
package app.provider;

import app.di.RetryScheduler;

import binder.AppBinder;

import dagger.internal.Preconditions;

import core.AppHandle;

import identity.IdentityService;

import inject.Provider;

public final class ComponentProvider implements Provider {
    public final int switchingId;
    public final RetryScheduler container;
    public ComponentProvider(RetryScheduler container, int switchingId) {
        this.switchingId = switchingId;
        this.container = container;
    }
    @Override
    public final Object get() {
        switch (switchingId) {
            case 0: {
                return (AppHandle) container.appHandle;
            }
            case 1: {
                IdentityService identityService = (IdentityService) container.identityService;
                Preconditions.checkNotNull(identityService);
                return identityService;
            }
            // Any id other than 0 or 1 lands here, and each call creates a fresh AppBinder tagged
            // 29 around the container's app handle.
            default: {
                return new AppBinder(29, (AppHandle) container.appHandle);
            }
        }
    }
}
