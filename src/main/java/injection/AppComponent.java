/*
 * Builds the application's provider graph once, in its constructor, from the config objects and
 * callback holders passed in. Each binding is a factory object over those inputs and earlier
 * providers, usually wrapped by Memoizer.memoize and stored in a public final field that
 * SwitchingProvider reads by id. Statement order matters: a provider that takes a field such as
 * this.application must be built after that field is assigned, or it would capture null.
 */
package injection;

import memo.Memoizer;
import memo.ModuleProvider;

import app.di.AppModule;
import app.provider.CacheFileProvider;
import app.provider.ExecutorProvider;
import app.provider.FlowableProvider;
import app.provider.GenericCallbacks;
import app.provider.MiscProvider;
import app.provider.ServiceProvider;

import com.google.android.gms.internal.measurement.s4_2;

import core.CombiningProvider;
import core.ProviderWrapper;
import core.WrappingProvider;

import network.NetworkConfig;

import storage.StorageConfig;

import analytics.AnalyticsConfig;

import inject.Provider;

import helpers.EmptyHelper;

import sources.SourceFactory;

public final class AppComponent {
   public final Provider application;
   public final Provider backgroundExecutor;
   public final Provider flowSourceProvider;
   public final Provider firstProvider;
   public final Provider cacheStoreProvider;
   public final Provider networkHelperProvider;
   public final Provider appContextHolderProvider;
   public final MiscProvider handleFactory;
   public final Provider ioExecutor;
   public final Provider dataCacheProvider;
   public final Provider analyticsLoggerProvider;
   public final Provider alternateStreamProvider;
   public final Provider dataStreamProvider;
   public final Provider storeClientProvider;
   public final Provider secondProvider;
   public final Provider cacheReaderProvider;
   public final Provider configBundleProvider;
   public final Provider trackerProvider;
   public final Provider settingsStoreProvider;

   public AppComponent(final AnalyticsConfig analyticsConfig, final AnalyticsConfig otherAnalyticsConfig, final AppModule appModule, final StorageConfig storageConfig, final NetworkConfig networkConfig, final GenericCallbacks firstCallbacks, final GenericCallbacks secondCallbacks, final GenericCallbacks thirdCallbacks, final StorageConfig otherStorageConfig, final s4_2 measurementService, final SourceFactory sourceFactory) {
      // Assigned first because the context holder, the data stream and all three
      // CacheFileProviders take it as an input.
      this.application = Memoizer.memoize(new ModuleProvider(2, appModule));
      this.appContextHolderProvider = Memoizer.memoize(new ProviderWrapper(this.application, 2));
      // The local source is reused for several intermediate providers; each value is captured by
      // the provider built right after it, so moving a reassignment changes what a later binding
      // wraps.
      Provider source = Memoizer.memoize(new ModuleProvider(3, analyticsConfig));
      this.settingsStoreProvider = Memoizer.memoize(new ProviderWrapper(analyticsConfig, source, 7));
      // Three MiscProviders over otherAnalyticsConfig, with selectors 1, 0 and 2, feed a
      // CombiningProvider to form configBundleProvider; only the first two are kept as fields.
      this.firstProvider = Memoizer.memoize(new MiscProvider(1, otherAnalyticsConfig));
      this.secondProvider = Memoizer.memoize(new MiscProvider(0, otherAnalyticsConfig));
      Provider thirdProvider = Memoizer.memoize(new MiscProvider(2, otherAnalyticsConfig));
      this.configBundleProvider = Memoizer.memoize(new CombiningProvider(this.firstProvider, this.secondProvider, thirdProvider, 1));
      this.dataStreamProvider = Memoizer.memoize(new ProviderWrapper(storageConfig, this.application, 6));
      this.alternateStreamProvider = Memoizer.memoize(new FlowableProvider(networkConfig, 0));
      this.flowSourceProvider = Memoizer.memoize(new FlowableProvider(networkConfig, 1));
      // Must come before dataCacheProvider, which wraps it.
      this.analyticsLoggerProvider = Memoizer.memoize(new ServiceProvider(measurementService, 0));
      this.dataCacheProvider = Memoizer.memoize(new ProviderWrapper(firstCallbacks, this.analyticsLoggerProvider, 4));
      Memoizer.memoize(new ProviderWrapper(firstCallbacks, this.dataCacheProvider, 3));
      this.trackerProvider = Memoizer.memoize(new ServiceProvider(measurementService, 1));
      source = Memoizer.memoize(new CacheFileProvider(secondCallbacks, this.application, 0));
      // Not memoized; this one instance is passed to both cacheStoreProvider and
      // storeClientProvider.
      this.handleFactory = new MiscProvider(3, thirdCallbacks);
      this.cacheStoreProvider = Memoizer.memoize(new CombiningProvider(source, this.application, this.handleFactory, 0));
      source = Memoizer.memoize(new CacheFileProvider(secondCallbacks, this.application, 1));
      this.cacheReaderProvider = Memoizer.memoize(new ProviderWrapper(source, 1));
      Memoizer.memoize(EmptyHelper.INSTANCE);
      source = Memoizer.memoize(new CacheFileProvider(secondCallbacks, this.application, 2));
      this.storeClientProvider = Memoizer.memoize(new WrappingProvider(source, this.handleFactory));
      // ExecutorProvider selector 0 only feeds networkHelperProvider, while selectors 2 and 1
      // become backgroundExecutor and ioExecutor.
      Provider executorSource = Memoizer.memoize(new ExecutorProvider(sourceFactory, 0));
      this.networkHelperProvider = Memoizer.memoize(new ProviderWrapper(appModule, executorSource, 5));
      this.backgroundExecutor = Memoizer.memoize(new ExecutorProvider(sourceFactory, 2));
      this.ioExecutor = Memoizer.memoize(new ExecutorProvider(sourceFactory, 1));
   }
}
