/*
 * Creates a FileStore tied to the application under one of three fixed file names chosen by the
 * id: the eligible-campaigns cache, the impressions store, or the rate-limit store.
 */
package app.provider;

import android.app.Application;

import binding.ProviderBinding;

import inject.Provider;

import messaging.FileStore;

public final class CacheFileProvider implements Provider {
    public final int switchingId;
    public final GenericCallbacks factory;
    public final ProviderBinding applicationProvider;
    public CacheFileProvider(GenericCallbacks factory, ProviderBinding applicationProvider, int switchingId) {
        this.switchingId = switchingId;
        this.factory = factory;
        this.applicationProvider = applicationProvider;
    }
    @Override
    public final Object get() {
        switch (switchingId) {
            case 0: {
                // The application is fetched on each call and a new FileStore is returned every
                // time, so two store objects for the same file name can exist at once.
                Application application = (Application) applicationProvider.get();
                return new FileStore(application, "fiam_eligible_campaigns_cache_file");
            }
            case 1: {
                Application application = (Application) applicationProvider.get();
                return new FileStore(application, "fiam_impressions_store_file");
            }
            // Any id other than 0 or 1 selects the rate-limit file.
            default: {
                Application application = (Application) applicationProvider.get();
                return new FileStore(application, "rate_limit_store_file");
            }
        }
    }
}
