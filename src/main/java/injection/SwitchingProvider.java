/*
 * Serves one binding of an AppComponent per instance, chosen by an integer id fixed at
 * construction. get() reads the matching provider field of the component on every call and passes
 * the result through Preconditions.checkNotNull before returning it, so whether the object is
 * shared or new depends on that provider. The component's fields must already be assigned when
 * get() runs, since a field that is still null throws NullPointerException.
 */
package injection;

import android.app.Application;

import dagger.internal.Preconditions;

import core.AppContextHolder;
import core.CacheReader;
import core.CacheStore;
import core.ConfigBundle;
import core.DataCache;
import core.FlowSource;
import core.NetworkHelper;
import core.StoreClient;

import java.util.concurrent.Executor;

import analytics.AnalyticsLogger;
import inject.Provider;
import settings.SettingsStore;
import streams.DataStream;
import tracking.Tracker;

public final class SwitchingProvider implements Provider {
   /**
    * Ids map to fields, not types: ids 2 and 11 both give a DataStream and ids 4 and 10 both give
    * an Executor, each pair from different providers.
    */
   public final int id;
   public final AppComponent component;

   public SwitchingProvider(AppComponent component, int id) {
      this.id = id;
      this.component = component;
   }

   // Each id selects one binding of the component; unknown ids fall through to the last one.
   @Override
   public final Object get() {
      // Each case casts to its binding's type, so a provider that returns another type fails here
      // with ClassCastException.
      AppComponent owner = this.component;
      int index = this.id;
      switch(index) {
      case 0:
         AnalyticsLogger logger = (AnalyticsLogger)owner.analyticsLoggerProvider.get();
         Preconditions.checkNotNull(logger);
         return logger;
      case 1:
         DataCache dataCache = (DataCache)owner.dataCacheProvider.get();
         Preconditions.checkNotNull(dataCache);
         return dataCache;
      case 2:
         DataStream dataStream = (DataStream)owner.dataStreamProvider.get();
         Preconditions.checkNotNull(dataStream);
         return dataStream;
      case 3:
         Application application = (Application)owner.application.get();
         Preconditions.checkNotNull(application);
         return application;
      case 4:
         // Id 4 reads ioExecutor and id 10 reads backgroundExecutor; swapping the ids changes
         // which executor a caller receives.
         Executor ioExecutor = (Executor)owner.ioExecutor.get();
         Preconditions.checkNotNull(ioExecutor);
         return ioExecutor;
      case 5:
         CacheStore cacheStore = (CacheStore)owner.cacheStoreProvider.get();
         Preconditions.checkNotNull(cacheStore);
         return cacheStore;
      case 6:
         NetworkHelper networkHelper = (NetworkHelper)owner.networkHelperProvider.get();
         Preconditions.checkNotNull(networkHelper);
         return networkHelper;
      case 7:
         Tracker tracker = (Tracker)owner.trackerProvider.get();
         Preconditions.checkNotNull(tracker);
         return tracker;
      case 8:
         SettingsStore settingsStore = (SettingsStore)owner.settingsStoreProvider.get();
         Preconditions.checkNotNull(settingsStore);
         return settingsStore;
      case 9:
         CacheReader cacheReader = (CacheReader)owner.cacheReaderProvider.get();
         Preconditions.checkNotNull(cacheReader);
         return cacheReader;
      case 10:
         Executor backgroundExecutor = (Executor)owner.backgroundExecutor.get();
         Preconditions.checkNotNull(backgroundExecutor);
         return backgroundExecutor;
      case 11:
         // Reads alternateStreamProvider, a separate source from id 2's dataStreamProvider,
         // although both are cast to DataStream.
         DataStream alternateStream = (DataStream)owner.alternateStreamProvider.get();
         Preconditions.checkNotNull(alternateStream);
         return alternateStream;
      case 12:
         FlowSource flowSource = (FlowSource)owner.flowSourceProvider.get();
         Preconditions.checkNotNull(flowSource);
         return flowSource;
      case 13:
         AppContextHolder contextHolder = (AppContextHolder)owner.appContextHolderProvider.get();
         Preconditions.checkNotNull(contextHolder);
         return contextHolder;
      case 14:
         StoreClient storeClient = (StoreClient)owner.storeClientProvider.get();
         Preconditions.checkNotNull(storeClient);
         return storeClient;
      default:
         ConfigBundle configBundle = (ConfigBundle)owner.configBundleProvider.get();
         Preconditions.checkNotNull(configBundle);
         return configBundle;
      }
   }
}
