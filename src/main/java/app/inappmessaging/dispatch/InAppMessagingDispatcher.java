/*
 * Handles many unrelated callbacks with one class: each instance holds two captured values and an
 * integer kind, and each interface method casts those values to the types its branch expects. The
 * branches cover SQLite event-store cleanup and loading, HTTP connection, response and read
 * callbacks, in-app messaging campaign fetching and impression bookkeeping, component construction
 * under tracing, billing acknowledgement, and fragment animation cancellation. The fetch path
 * links kinds: apply with kind 9 builds a Maybe that maps each installation result through a new
 * instance of kind 11, which performs a blocking fetch and bounds the response's expiration.
 * Instances never change after construction, so any shared state lives in the captured objects,
 * and callers must pair each kind with values of the right types.
 */
package app.inappmessaging.dispatch;

import ads_mobile_sdk.dq2;
import ads_mobile_sdk.p5_2;
import ads_mobile_sdk.re;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.http.UrlResponseInfo;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.SpecialEffectsController;
import androidx.fragment.app.FragmentManager;

import app.AppInstance;

import billing.PurchaseAcknowledger;
import billing.PurchaseCallbacks;

import callbacks.DisplayCallbacks;

import calls.BlockingCalls;
import calls.CallStrategy;
import calls.DrainingExecutor;
import calls.ResponseFuture;

import campaign.CampaignImpression;
import campaign.ClientApp;
import campaign.DebugLogger;
import campaign.FetchRequest;
import campaign.FetchResponse;
import campaign.FetchResponseBuilder;
import campaign.ImpressionList;

import androidx.core.os.CancellationSignal;

import channel.CallSettings;
import channel.RpcCall;
import channel.RpcChannel;
import channel.Ticker;
import channel.Timeout;

import collection.KeyedMap;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.protobuf.Internal;
import com.google.protobuf.x_2;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

import core.Registry;

import crypto.KeyParameters;
import crypto.PrimitiveBuilder;

import com.google.firebase.inject.Provider;
import com.google.firebase.inject.Deferred;

import display.MessagingFactory;
import display.MessagingInstance;

import com.google.firebase.components.ComponentFactory;

import host.FragmentHost;

import http.CallbackTask;
import http.CheckedRunnable;
import http.CheckedSupplier;
import http.ConnectionOpener;
import http.RedirectDispatcher;
import http.RedirectInfo;
import http.RequestTask;
import http.ResponseCallbackRunner;
import http.ResponseInfo;
import http.UrlRequest;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import keys.SerializedKey;

import logging.DisplayLog;

import messaging.CampaignCache;
import messaging.CampaignFetcher;
import messaging.CampaignTracker;
import messaging.CounterState;
import messaging.FetchHooks;
import messaging.FetchSuccessHandler;
import messaging.ImpressionStorage;
import messaging.ImpressionStore;
import messaging.ImpressionStoreAction;
import messaging.InstallationInitializer;
import messaging.InstallationResult;
import messaging.LazyMessagingHolder;
import messaging.LimiterState;
import messaging.SecurityInstaller;
import messaging.ServingClient;

import method.MethodSpec;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import model.InAppMessage;

import options.OptionsBuilder;
import options.PayloadBuilder;

import parse.StyleTabListener;

import payload.EventData;
import payload.RequestPayload;

import platform.VersionExtractor;

import primitives.PrimitiveFactory;

import protolite.ProtoMarshaller;
import protolite.ProtoMarshallers;

import push.IntentHandler;
import push.RequestDeduplicator;

import retry.RetryContext;

import rpc.StubConfig;

import com.google.android.gms.security.ProviderInstaller;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import signals.ClientSignals;

import store.JobQueue;
import store.MetadataEntry;
import store.MetricsRecorder;
import store.PersistedEvent;
import store.RedirectTask;
import store.StoreConfig;
import store.StoreFunction;
import store.TaskExecutor;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import tasks.ResultCallback;
import com.google.android.gms.tasks.Continuation;

import com.google.android.datatransport.Priority;

import ui.DisplayController;

import com.google.common.base.Preconditions;

import library.version.LibraryVersion;

import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ReadableByteChannel;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

/**
 * Shared implementation of several callback interfaces.
 *
 * <p>{@code kind} selects the behaviour; {@code primary} and {@code secondary} hold the captured
 * values.
 */
public final class InAppMessagingDispatcher
        implements SynchronizationGuard.CriticalSection,
          CancellationSignal.OnCancelListener,
          OnCompleteListener,
          CallbackToFutureAdapter.Resolver,
          StoreFunction,
          FirebaseInAppMessagingDisplay,
          PrimitiveFactory,
          Function,
          Deferred.DeferredHandler,
          CheckedSupplier,
          CheckedRunnable,
          AcknowledgePurchaseResponseListener,
          Continuation,
          ComponentFactory {

    /**
     * First captured value. Each method casts it to the type its branch needs, so pairing a kind
     * with a value of the wrong type fails with a ClassCastException at the first cast, not at
     * construction.
     */
    public final Object primary;

    /**
     * Second captured value, cast the same way as primary. Some branches never read it, such as
     * the default branch of apply, which reads only primary and the argument.
     */
    public final Object secondary;
    /**
     * Only execute, call, apply, create, handle and onComplete switch on this value. Every other
     * method ignores it and always treats primary and secondary the same way. An unlisted kind
     * falls to each switch's default branch.
     */
    public final int kind;

    /**
     * Stores the three values as given, with no checks. Type mismatches surface only when a
     * callback later casts them.
     */
    public InAppMessagingDispatcher(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Builds a primitive from the serialized key's value and the parameters held in secondary. Any
     * GeneralSecurityException from the builder propagates to the caller unchanged.
     */
    public Object construct(SerializedKey key) throws GeneralSecurityException {
        PrimitiveBuilder builder = (PrimitiveBuilder) primary;
        KeyParameters parameters = (KeyParameters) secondary;
        return builder.build(key.getValue(), parameters.get());
    }

    /**
     * Hands the context, the secondary value and the completer to re.a and returns whatever that
     * call returns.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return re.a((Context) primary, (p5_2) secondary, completer);
    }
    
    /**
     * Kind 0 deletes stored events by id. Every other kind records dropped-event counts. Both
     * branches return null, because the result is only a completion signal.
     */
    @Override
    public Object execute() {
        switch (kind) {
            case 0: {
                // The event store and the task executor are the same object, reached through two
                // casts so that TaskExecutor's database access can be used.
                RetryContext retryContext = (RetryContext) primary;
                Iterable ids = (Iterable) secondary;
                JobQueue jobQueue = (JobQueue) retryContext.eventStore;
                TaskExecutor taskExecutor = (TaskExecutor) jobQueue;
                // An empty id collection skips the statement entirely, so no DELETE with an empty
                // id list is ever built or run.
                if (ids.iterator().hasNext()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("DELETE FROM events WHERE _id in ");
                    // The ids are turned into a parenthesised list by toInClause and appended to
                    // the statement text, so they become part of the SQL itself rather than bound
                    // parameters.
                    sb.append(TaskExecutor.toInClause(ids));
                    String statement = sb.toString();
                    taskExecutor.getDatabase().compileStatement(statement).execute();
                }
                return null;
            }

            // Each map entry is one key with the number of events dropped under it.
            default: {
                RetryContext retryContext = (RetryContext) primary;
                HashMap<String, Integer> failures =
                        (HashMap<String, Integer>) secondary;
                for (Map.Entry<String, Integer> entry : failures.entrySet()) {
                    MetricsRecorder jobQueue = (MetricsRecorder) retryContext.metrics;
                    // The Integer count is widened to long before it is recorded. For example, an
                    // entry mapping a key to 3 records a loss of 3 for that key, with reason
                    // DropReason.INVALID_PAYLOD.
                    long number = entry.getValue().intValue();
                    String str = entry.getKey();
                    ((TaskExecutor) jobQueue)
                            .recordLoss(
                                    number,
                                    LogEventDropped.Reason.INVALID_PAYLOD,
                                    str);
                }
                return null;
            }
        }
    }

    /**
     * Kind 15 opens a connection. Every other kind reports that a response has started. An
     * IOException from opening the connection propagates to the caller.
     */
    @Override
    public Object call() throws IOException {
        switch (kind) {
            // Delegates to the opener's handler, so the connection type depends on the handler the
            // opener was built with.
            case 15: {
                ConnectionOpener connectionFactory = (ConnectionOpener) primary;
                URL url = (URL) secondary;
                return connectionFactory.handler.openConnection(url);
            }

            default: {
                // Converts the platform UrlResponseInfo into the library's ResponseInfo before
                // notifying the listener, so listeners never see the platform type. Returns null
                // because only the side effect matters.
                ResponseCallbackRunner callback = (ResponseCallbackRunner) primary;
                UrlResponseInfo android_info = (UrlResponseInfo) secondary;
                ResponseInfo responseInfo = ResponseInfo.from(android_info);
                callback.listener.onResponseStarted(callback.request, responseInfo);
                return null;
            }
        }
    }

    /**
     * Performs one read into the captured buffer, then either reports the data or, at end of
     * stream, closes the channel and reports success.
     */
    @Override
    public void run() throws IOException {
        UrlRequest request = (UrlRequest) primary;
        ByteBuffer buffer = (ByteBuffer) secondary;
        int i;
        ReadableByteChannel channel = request.readChannel;
        // A missing channel is treated like end of stream, so the request moves straight to its
        // finishing steps.
        if (channel != null) {
            request.readCount++;
            // readCount is incremented only when a read is actually attempted.
            i = channel.read(buffer);
        } else {
            i = -1;
        }
        RedirectDispatcher redirectDispatcher = request.dispatcher;
        // Any result other than -1 counts as data, including a read of 0 bytes. For example, a
        // read returning 0 still dispatches onReadCompleted with the unchanged buffer and returns
        // before any close.
        if (i != -1) {
            RedirectInfo redirectInfo = request.redirectInfo;
            redirectDispatcher.dispatch(
                    new RedirectTask(
                            redirectDispatcher,
                            redirectInfo,
                            buffer,
                            8),
                    "onReadCompleted");
            return;
        }
        // The channel is re-read from the request here rather than reused from the earlier local,
        // and is closed only when present.
        Channel channel2 = request.readChannel;
        if (channel2 != null) {
            channel2.close();
        }
        // The compare-and-set from 5 to 7 lets exactly one caller fire the disconnect and success
        // callbacks. If the state is no longer 5, the method ends silently with nothing reported.
        if (request.state.compareAndSet(5, 7)) {
            request.executeSafely(
                    new RequestTask(request, 2),
                    "fireDisconnect");
            RedirectInfo redirectInfo2 = request.redirectInfo;
            redirectDispatcher.dispatchFinal(
                    new CallbackTask(
                            redirectDispatcher,
                            redirectInfo2,
                            1),
                    "onSucceeded");
        }
    }

    /**
     * Each branch computes a result from arg plus the captured values. Any throwable, checked or
     * not, is rethrown unchanged through rethrow.
     */
    @Override
    public Object apply(Object arg) {
        try {
            switch (kind) {
                // Loads up to config.loadBatchSize events. The first query takes the requested
                // priority. Then each other priority, in the order given by
                // EventPriority.values(), fills the remaining room. Finally, each event's metadata
                // rows are attached.
                case 5: {
                    TaskExecutor taskExecutor = (TaskExecutor) primary;
                    RequestPayload requestPayload = (RequestPayload) secondary;
                    SQLiteDatabase database = (SQLiteDatabase) arg;
                    StoreConfig config = taskExecutor.config;
                    // The first query may use the whole batch size, so the other priorities only
                    // receive what it leaves unused.
                    int i = config.loadBatchSize;
                    // The list grows as later priorities are appended. Its order is the requested
                    // priority first, then the others in enum order.
                    ArrayList arrayList = taskExecutor.loadEvents(database, requestPayload, i);

                    // Include up to the configured number of events in total.
                    for (Priority priority : Priority.values()) {

                        // Already queried events of requestPayload's priority, skip.
                        if (priority == requestPayload.priority) {
                            continue;
                        }

                        // Number of extra row that can be loaded.
                        int difference = config.loadBatchSize - arrayList.size();
                        // Stops as soon as the batch is full. For example, with a batch size of
                        // 200, if the first query returns 150, the next priority may load 50. If
                        // that query returns 50, the difference becomes 0 and the loop ends.
                        if (difference <= 0) {
                            break;
                        }
                        // Builds a payload that differs from the original only in priority,
                        // reusing its backend and extras.
                        PayloadBuilder payloadBuilder = RequestPayload.builder();
                        payloadBuilder.setBackend(requestPayload.backend);
                        if (priority == null) {
                            throw new NullPointerException("Null priority");
                        }
                        payloadBuilder.priority = priority; // take these events instead
                        payloadBuilder.extras = requestPayload.extras;
                        RequestPayload updatePayload = payloadBuilder.build();
                        ArrayList updateList =
                                taskExecutor.loadEvents(database, updatePayload, difference); // query them
                        arrayList.addAll(updateList); // add these events to the result
                    }
                    // Maps each event id to the set of metadata entries read for it.
                    HashMap hashMap = new HashMap();
                    StringBuilder stringBuilder =
                            new StringBuilder().append("event_id IN (");

                    // Produces a comma-separated id list with no trailing comma. For ids 3, 7 and
                    // 9, the clause is "event_id IN (3,7,9)".
                    for (int i2 = 0; i2 < arrayList.size(); i2++) {
                        stringBuilder.append(((PersistedEvent) arrayList.get(i2)).id);
                        if (i2 < arrayList.size() - 1) {
                            stringBuilder.append(',');
                        }
                    }
                    stringBuilder.append(')');
                    // The ids are inlined into the selection text, and no selection arguments are
                    // passed.
                    Cursor cursor =
                            database.query(
                                    "event_metadata",
                                    new String[]{"event_id", "name", "value"},
                                    stringBuilder.toString(),
                                    null,
                                    null,
                                    null,
                                    null);

                    // Groups rows by event id, creating a set the first time an id is seen.
                    // Because entries go into a HashSet, metadata rows with an equal name and
                    // value may collapse into one.
                    try {
                        while (cursor.moveToNext()) {
                            long objectId = cursor.getLong(0);
                            Object object = (Set) hashMap.get(objectId);
                            if (object == null) {
                                object = new HashSet();
                                hashMap.put(objectId, object);
                            }
                            ((Set) object).add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
                        }
                    } finally {
                        // Closing in finally releases the cursor even if reading a row throws.
                        cursor.close();
                    }
                    // Replaces events in place through the ListIterator, so the list keeps its
                    // priority order.
                    ListIterator iterator = arrayList.listIterator();
                    while (iterator.hasNext()) {
                        PersistedEvent persisted = (PersistedEvent) iterator.next();
                        long eventId = persisted.id;
                        // Events without metadata rows stay in the list as loaded.
                        if (!hashMap.containsKey(eventId)) {
                            continue;
                        }

                        // Copies each metadata name and value into the event's builder, then wraps
                        // the rebuilt event in a new PersistedEvent with the same id and payload.
                        Registry metadataBuilder1 = persisted.event.toBuilder();
                        for (MetadataEntry pair : (Set<MetadataEntry>) hashMap.get(eventId)) {
                            metadataBuilder1.put(pair.name, pair.value);
                        }
                        RequestPayload requestPayloadField1 = persisted.payload;
                        EventData metadataField1 = metadataBuilder1.build();
                        iterator.set(new PersistedEvent(eventId, requestPayloadField1, metadataField1));
                    }
                    return arrayList;
                }

                // Removes every impression whose campaign id is in the captured set and keeps the
                // rest in their original order. It returns a Completable that writes the new list
                // and then runs ImpressionStoreAction with it.
                case 8: {
                    ImpressionStore sessionManager = (ImpressionStore) primary;
                    HashSet set = (HashSet) secondary;
                    ImpressionList persistableState = (ImpressionList) arg;
                    DebugLogger.debug("Existing impressions: " + persistableState.toString());
                    // Only impressions that survive the filter are added to the fresh builder, so
                    // an empty set keeps every impression.
                    x_2 builder = ImpressionList.newBuilder();
                    for (CampaignImpression impression :
                            (Iterable<CampaignImpression>) persistableState.getImpressions()) {
                        if (!set.contains(impression.getCampaignId())) {
                            builder.c();
                            ImpressionList.addImpression((ImpressionList) builder.b, impression);
                        }
                    }

                    ImpressionList updatedState = (ImpressionList) builder.a();
                    DebugLogger.debug("New cleared impression list: " + updatedState.toString());
                    ImpressionStorage sessionState = sessionManager.storage;
                    // Completable.fromCallable defers the StyleTabListener work until the
                    // Completable is subscribed. Nothing is written, and the completion action
                    // does not run, unless the caller subscribes.
                    return Completable.fromCallable(new StyleTabListener(6, sessionState, updatedState))
                            .doOnComplete(new ImpressionStoreAction(sessionManager, updatedState, 1));
                }

                // Turns the current impression list into a Maybe of a fetch response. When data
                // collection is disabled, no service call is made and a response whose expiration
                // is set to 1 is emitted directly.
                case 9: {
                    InstallationInitializer installationInitializer1 = (InstallationInitializer) primary;
                    Maybe firebaseInstallations = (Maybe) secondary;
                    ImpressionList state1 = (ImpressionList) arg;
                    Maybe maybe;
                    // The flag is read once, when this function runs, not when the returned Maybe
                    // is subscribed.
                    if (!installationInitializer1.dataCollection.isEnabled()) {
                        DebugLogger.info("Automatic data collection is disabled,"
                                + " not attempting campaign fetch from service.");
                        x_2 emptyResponse = FetchResponse.newBuilder();
                        emptyResponse.c();
                        FetchResponse.setExpiration((FetchResponse) emptyResponse.b, 1L);
                        maybe = Maybe.just((FetchResponse) emptyResponse.a());
                    } else {
                        // Installation results that pass the filter are mapped through a kind 11
                        // instance holding the initializer and the impression list, which performs
                        // the actual fetch.
                        Maybe fetched =
                                firebaseInstallations
                                        .filter(
                                                new FetchHooks(
                                                        2))
                                        .map(
                                                new InAppMessagingDispatcher(
                                                        11,
                                                        (Object)
                                                                installationInitializer1,
                                                        (Object) state1));
                        // If the filter drops the installation result, switchIfEmpty substitutes
                        // this response with expiration 1, so the success hooks still run.
                        x_2 fallbackResponse = FetchResponse.newBuilder();
                        fallbackResponse.c();
                        FetchResponse.setExpiration((FetchResponse) fallbackResponse.b, 1L);
                        // On success, the hooks run in order and then the campaign cache and
                        // campaign tracker are updated. On error, the error hook runs and the
                        // Maybe completes empty instead of failing.
                        maybe =
                                fetched
                                        .switchIfEmpty(
                                                Maybe.just(
                                                        (FetchResponse) fallbackResponse.a()))
                                        .doOnSuccess(
                                                new FetchHooks(
                                                        3))
                                        .doOnSuccess(
                                                new FetchSuccessHandler(
                                                        installationInitializer1, 0))
                                        .doOnSuccess(
                                                new ConsumerDispatcher(
                                                        13,
                                                        installationInitializer1.campaignCache))
                                        .doOnSuccess(
                                                new ConsumerDispatcher(
                                                        14,
                                                        installationInitializer1.campaignTracker))
                                        .doOnError(
                                                new FetchHooks(4))
                                        .onErrorResumeNext(Maybe.empty());
                    }
                    return maybe;
                }

                // Builds a fetch request from the project number, the stored impressions, device
                // signals and app identity. It then makes a blocking call with a 30 second
                // deadline and bounds the response's expiration.
                case 11: {
                    InstallationInitializer installationInitializer = (InstallationInitializer) primary;
                    ImpressionList state = (ImpressionList) secondary;
                    InstallationResult installationId = (InstallationResult) arg;
                    CampaignFetcher fetcher = installationInitializer.campaignFetcher;
                    DebugLogger.info("Fetching campaigns from service.");
                    SecurityInstaller securityInstaller = fetcher.securityInstaller;
                    // Provider installation failures are printed and otherwise ignored, so the
                    // fetch goes ahead with whatever providers are already present.
                    try {
                        ProviderInstaller.installIfNeeded(securityInstaller.context);
                    } catch (GooglePlayServicesRepairableException e) {
                        e.printStackTrace();
                    } catch (GooglePlayServicesNotAvailableException e) {
                        e.printStackTrace();
                    }
                    ServingClient client = (ServingClient) fetcher.clientProvider.get();
                    x_2 requestBuilder = FetchRequest.newBuilder();
                    AppInstance firebaseApp = fetcher.app;
                    // checkNotDeleted runs before each read of the app's options, here and again
                    // for the app id below.
                    firebaseApp.checkNotDeleted();
                    String projectNumber = firebaseApp.options.projectNumber;
                    requestBuilder.c();
                    FetchRequest.setProjectNumber((FetchRequest) requestBuilder.b, projectNumber);
                    Internal.ProtobufList impressions = state.getImpressions();
                    requestBuilder.c();
                    FetchRequest.addAllImpressions((FetchRequest) requestBuilder.b, impressions);
                    x_2 signalsBuilder = ClientSignals.newBuilder();
                    // The signals carry the platform SDK level as a decimal string, the default
                    // locale's string form, and the default time zone id.
                    String platformVersion = String.valueOf(Build.VERSION.SDK_INT);
                    signalsBuilder.c();
                    ClientSignals.setPlatformVersion((ClientSignals) signalsBuilder.b, platformVersion);
                    String languageCode = Locale.getDefault().toString();
                    signalsBuilder.c();
                    ClientSignals.setLanguageCode((ClientSignals) signalsBuilder.b, languageCode);
                    String timeZone = TimeZone.getDefault().getID();
                    signalsBuilder.c();
                    ClientSignals.setTimeZone((ClientSignals) signalsBuilder.b, timeZone);
                    Context context = fetcher.context;
                    String versionName;
                    // If the package cannot be found, the version name becomes null.
                    try {
                        versionName = context.getPackageManager()
                                .getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("FIAM.Headless", "Error finding versionName : " + e.getMessage());
                        versionName = null;
                    }
                    // TextUtils.isEmpty treats both null and an empty version name as missing, so
                    // the app version field is then left unset.
                    if (!TextUtils.isEmpty(versionName)) {
                        signalsBuilder.c();
                        ClientSignals.setAppVersion((ClientSignals) signalsBuilder.b, versionName);
                    }
                    ClientSignals clientSignals = (ClientSignals) signalsBuilder.a();
                    requestBuilder.c();
                    FetchRequest.setClientSignals((FetchRequest) requestBuilder.b, clientSignals);
                    x_2 appBuilder = ClientApp.newBuilder();
                    AppInstance firebaseApp2 = fetcher.app;
                    firebaseApp2.checkNotDeleted();
                    String appId = firebaseApp2.options.appId;
                    appBuilder.c();
                    ClientApp.setAppId((ClientApp) appBuilder.b, appId);
                    String installationIdValue = installationId.id;
                    appBuilder.c();
                    ClientApp.setInstallationId((ClientApp) appBuilder.b, installationIdValue);
                    String installationToken = installationId.token.value;
                    appBuilder.c();
                    ClientApp.setInstallationToken((ClientApp) appBuilder.b, installationToken);
                    ClientApp clientApp = (ClientApp) appBuilder.a();
                    requestBuilder.c();
                    FetchRequest.setClientApp((FetchRequest) requestBuilder.b, clientApp);
                    FetchRequest request = (FetchRequest) requestBuilder.a();
                    StubConfig stubConfig = client.stubConfig;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    RpcChannel rpcChannel = (RpcChannel) stubConfig.channel;
                    CallSettings callSettings = (CallSettings) stubConfig.callOptions;
                    if (unit == null) {
                        Ticker ticker = Timeout.SYSTEM_TICKER;
                        throw new NullPointerException("units");
                    }
                    // The deadline is 30000 ms, which is 30,000,000,000 ns. It replaces any
                    // deadline in the stub's call options, while their other options are kept.
                    Timeout timeout = new Timeout(unit.toNanos(30000L));
                    OptionsBuilder optionsBuilder = CallSettings.toBuilder(callSettings);
                    optionsBuilder.deadline = timeout;
                    CallSettings timedSettings = new CallSettings(optionsBuilder);
                    Preconditions.checkNotNull(rpcChannel, "channel");
                    // The method descriptor is built once and cached in DebugLogger.fetchMethod.
                    // The field is checked again inside the lock, so two threads that both see
                    // null do not each build one.
                    MethodSpec fetchMethod = DebugLogger.fetchMethod;
                    if (fetchMethod == null) {
                        synchronized (DebugLogger.class) {
                            fetchMethod = DebugLogger.fetchMethod;
                            if (fetchMethod == null) {
                                String fullName = MethodSpec.fullName(
                                        "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                                        "FetchEligibleCampaigns");
                                FetchRequest defaultRequest = FetchRequest.getDefaultInstance();
                                com.google.protobuf.ExtensionRegistryLite registry = ProtoMarshallers.registry;
                                ProtoMarshaller requestMarshaller = new ProtoMarshaller(defaultRequest);
                                FetchResponse defaultResponse = FetchResponse.getDefaultInstance();
                                ProtoMarshaller responseMarshaller = new ProtoMarshaller(defaultResponse);
                                fetchMethod = DebugLogger.fetchMethod =
                                        new MethodSpec(fullName, requestMarshaller, responseMarshaller);
                            }
                        }
                    }
                    Logger logger = BlockingCalls.logger;
                    // A new executor is created for each call and placed in the call settings,
                    // along with the blocking strategy option.
                    DrainingExecutor executor = new DrainingExecutor();
                    OptionsBuilder blockingBuilder = CallSettings.toBuilder(
                            timedSettings.withOption(BlockingCalls.strategyKey, CallStrategy.BLOCKING));
                    blockingBuilder.executor = executor;
                    RpcCall call = rpcChannel.newCall(fetchMethod, new CallSettings(blockingBuilder));
                    // Blocking unary call; an interrupt cancels the call and is restored afterwards.
                    boolean interrupted = false;
                    Object result;
                    try {
                        ResponseFuture future = BlockingCalls.startUnary(call, request);
                        // Each waitAndDrain pass may end by returning or by interruption. The loop
                        // repeats until the future is done, so this thread stays blocked until a
                        // response or failure arrives, even after a cancel.
                        while (!future.isDone()) {
                            try {
                                executor.waitAndDrain();
                            } catch (InterruptedException e) {
                                interrupted = true;
                                call.cancel("Thread interrupted", e);
                            }
                        }
                        executor.shutdown();
                        // The executor is shut down before the result is read, since the future is
                        // already complete.
                        result = BlockingCalls.getResult(future);
                    } catch (RuntimeException | Error e) {
                        // cancelThrow always throws
                        BlockingCalls.cancelThrow(call, e);
                        throw null;
                    } finally {
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    FetchResponse response = (FetchResponse) result;
                    long expiration = response.getExpiration();
                    long currentTimeMillis = System.currentTimeMillis();
                    // Keeps the expiration only if it lies between one minute and three days from
                    // now. For example, with now at 1,000,000 ms, the bounds are 1,060,000 and
                    // 260,200,000. An expiration of 2,000,000 is kept, while 1,030,000 is
                    // replaced. The current time is read separately for each bound.
                    if (expiration >= TimeUnit.MINUTES.toMillis(1L) + currentTimeMillis) {
                        long expiration2 = response.getExpiration();
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (expiration2 <= TimeUnit.DAYS.toMillis(3L) + currentTimeMillis2) {
                            return response;
                        }
                    }
                    // Expiration outside one minute to three days from now: use one day from now.
                    x_2 responseBuilder = (x_2) response.e(5);
                    if (!responseBuilder.a.equals(response)) {
                        responseBuilder.c();
                        x_2.d(responseBuilder.b, response);
                    }
                    x_2 expirationBuilder = (FetchResponseBuilder) responseBuilder;
                    long currentTimeMillis3 = System.currentTimeMillis();
                    // One day is 86,400,000 ms, so with now at 1,000,000 the new expiration is
                    // 87,400,000.
                    long defaultExpiration = TimeUnit.DAYS.toMillis(1L) + currentTimeMillis3;
                    expirationBuilder.c();
                    FetchResponse.setExpiration((FetchResponse) expirationBuilder.b, defaultExpiration);
                    response = (FetchResponse) expirationBuilder.a();
                    return response;
                }

                // Appends one impression to the end of the stored list. It returns a Completable
                // that writes the list and then runs ImpressionStoreAction with flag 0. Kind 8
                // uses flag 1.
                case 7: {
                    ImpressionStore sessionManager = (ImpressionStore) primary;
                    CampaignImpression impression = (CampaignImpression) secondary;
                    ImpressionList persistableState = (ImpressionList) arg;
                    x_2 mapper = ImpressionList.toBuilder(persistableState);
                    mapper.c();
                    ImpressionList.addImpression((ImpressionList) mapper.b, impression);
                    ImpressionList updatedState = (ImpressionList) mapper.a();
                    ImpressionStorage sessionState = sessionManager.storage;
                    // As in kind 8, nothing is written until the returned Completable is
                    // subscribed.
                    return Completable.fromCallable(new StyleTabListener(6, sessionState, updatedState))
                            .doOnComplete(new ImpressionStoreAction(sessionManager, updatedState, 0));
                }

                // Updates the counter stored under the foreground once-per-day key. The counter's
                // builder is reset and then given a count one higher than before, for example 2
                // becomes 3. The LimiterState built with that entry is returned.
                default: {
                    LimiterState appState = (LimiterState) primary;
                    CounterState limiter = (CounterState) arg;
                    x_2 limiterBuilder =
                            CounterState.toBuilder(limiter);
                    limiterBuilder.c();
                    CounterState.reset((CounterState) limiterBuilder.b);
                    // The count is read from the original limiter, not the reset builder, so reset
                    // never affects the increment.
                    long time =
                            limiter.getCount() + 1L;
                    limiterBuilder.c();
                    CounterState.setCount(
                            (CounterState) limiterBuilder.b, time);
                    CounterState millis = (CounterState) limiterBuilder.a();
                    x_2 stateBuilder = LimiterState.toBuilder(appState);
                    stateBuilder.c();
                    // put overwrites any existing entry under this key, so each state keeps at
                    // most one counter for it.
                    LimiterState.getMutableLimits((LimiterState) stateBuilder.b)
                            .put("APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY", millis);
                    return (LimiterState) stateBuilder.a();
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions thrown inside a branch pass through unwrapped, even though apply
            // declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Kind 22 builds a LibraryVersion from a platform or app property. Every other kind runs the
     * captured component's factory inside a trace section.
     */
    @Override
    public Object create(ComponentContainer dependencies) {
        switch (kind) {
            // factory.kind chooses the property: 16 is the target SDK, 17 is the minimum SDK, 18
            // is the device type, and any other value is the installer package.
            case 22: {
                String name = (String) primary;
                VersionExtractor factory = (VersionExtractor) secondary;
                Context context = dependencies.get(Context.class);
                // The value stays empty when ApplicationInfo is null, when no device feature
                // matches, or when there is no installer package name.
                String value = "";
                switch (factory.kind) {
                    case 16: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value =
                                    String.valueOf(
                                            applicationInfo.targetSdkVersion);
                        }
                        break;
                    }
                    case 17: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value =
                                    String.valueOf(
                                            applicationInfo.minSdkVersion);
                        }
                        break;
                    }
                    // Features are checked in order, so a device reporting both television and
                    // watch features yields "tv". The embedded check runs only on SDK 26 or later.
                    case 18: {
                        int i = Build.VERSION.SDK_INT;
                        if (context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                        } else if (context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                        } else if (context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                        } else if (i >= 26
                                && context.getPackageManager()
                                        .hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        }
                        break;
                    }
                    default: {
                        // When an installer package name is present, it is passed through
                        // FirebaseCommonRegistrar's safeValue rule (' ' and '/' to '_') first.
                        String installerPackageName =
                                context.getPackageManager()
                                        .getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            value = installerPackageName.replace(' ', '_').replace('/', '_');
                        }
                        break;
                    }

                }
                return new LibraryVersion(name, value);
            }

            default: {
                String sectionName = (String) primary;
                Component component = (Component) secondary;
                try {
                    // endSection in finally keeps the begin and end calls balanced on this thread,
                    // even when the factory throws.
                    Trace.beginSection(sectionName);
                    return component.getFactory().create(dependencies);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    /**
     * Drops the pending entry for this key once its task finishes and returns the same task, so
     * the chain continues with the original result and a later request for the key starts a new
     * call.
     */
    @Override
    public Object then(Task task) {
        RequestDeduplicator jsonReader = (RequestDeduplicator) primary;
        String api = (String) secondary;
        // The removal runs under the deduplicator's own lock, the same object it synchronizes on.
        synchronized (jsonReader) {
            ((KeyedMap) jsonReader.pendingRequests).remove(api);
            return task;
        }
    }

    /**
     * Kind 12 creates the messaging instance once a provider becomes available. Every other kind
     * forwards the provider to two handlers in turn.
     */
    @Override
    public void handle(Provider it) {
        switch (kind) {
            case 12: {
                LazyMessagingHolder provider = (LazyMessagingHolder) primary;
                FragmentHost host = (FragmentHost) secondary;
                // A holder that already has its instance keeps it.
                if (provider.instance != LazyMessagingHolder.UNSET) {
                    return;
                }
                // The instance is stored in the holder before pending listeners are handed over.
                MessagingInstance inAppMessaging = ((MessagingFactory) it.get()).create(host);
                provider.instance = inAppMessaging;
                // Pending listeners are passed to the new instance under the holder's lock and
                // then replaced with a fresh empty set, so each pending listener is handed over
                // once.
                synchronized (provider) {
                    if (!provider.pendingListeners.isEmpty()) {
                        inAppMessaging.addListeners(provider.pendingListeners);
                        provider.pendingListeners = new HashSet<>();
                    }
                }
                return;
            }

            // Calls the first handler and then the second with the same provider. An exception
            // from the first prevents the second from running.
            default: {
                Deferred.DeferredHandler prev = (Deferred.DeferredHandler) primary;
                Deferred.DeferredHandler nextConfigurationConsumer = (Deferred.DeferredHandler) secondary;
                prev.handle(it);
                nextConfigurationConsumer.handle(it);
                return;
            }
        }
    }

    /**
     * Shows at most one message at a time. A trigger that arrives while a message is active is
     * logged and dropped, not queued.
     */
    @Override
    public void displayMessage(InAppMessage inAppMessage, DisplayCallbacks displayCallbacks) {
        DisplayController controller = (DisplayController) primary;
        Activity activity = (Activity) secondary;
        if (controller.activeMessage != null) {
            DisplayLog.log("Active FIAM exists. Skipping trigger");
            return;
        }
        // The message and callbacks are stored before showActiveMessage runs, and the controller
        // keeps them as its active message.
        controller.activeMessage = inAppMessage;
        controller.activeCallbacks = displayCallbacks;
        controller.showActiveMessage(activity);
    }

    /**
     * Kind 3 passes the callback and the finished task to listenerRegistration.a. Every other kind
     * delivers the captured Intent, whatever the task's outcome.
     */
    @Override
    public void onComplete(Task it) {
        switch (kind) {
            case 3: {
                dq2 listenerRegistration = (dq2) primary;
                ResultCallback resultType = (ResultCallback) secondary;
                listenerRegistration.a(resultType, it);
                return;
            }

            default: {
                // The task passed in is not inspected, so the intent is handled even when the task
                // failed.
                IntentHandler override = (IntentHandler) primary;
                Intent userProperty = (Intent) secondary;
                override.onIntent(userProperty);
            }
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        PurchaseCallbacks consumeResponseListener = (PurchaseCallbacks) primary;
        Purchase purchase = (Purchase) secondary;
        // Exactly one callback runs: the purchase on success, or the billing result on failure.
        if (PurchaseAcknowledger.isSuccess(billingResult)) {
            consumeResponseListener.onPurchaseCompleted(purchase);
            return;
        }

        consumeResponseListener.onQueryFailed(billingResult);
    }

    /**
     * Ends the animator at once and logs the cancellation at verbose level.
     */
    @Override
    public void onCancel() {
        Animator androidx_fragment_app_DefaultSpecialEffectsController_startAnimations_animator =
                (Animator) primary;
        SpecialEffectsController.Operation androidx_fragment_app_DefaultSpecialEffectsController_startAnimations_operation =
                (SpecialEffectsController.Operation) secondary;
        // end() is called before logging, so the animator finishes even when nothing is logged.
        androidx_fragment_app_DefaultSpecialEffectsController_startAnimations_animator.end();
        // The log message is built only when FragmentManager.isLoggingEnabled(2) returns true.
        if (FragmentManager.isLoggingEnabled(2)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Animator from operation ");
            sb.append(androidx_fragment_app_DefaultSpecialEffectsController_startAnimations_operation);
            sb.append(" has been canceled.");
            Log.v("FragmentManager", sb.toString());
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at runtime and the original
        // throwable propagates unchanged. The RuntimeException return type lets callers write
        // throw rethrow(...), which ends the branch for the compiler.
        throw (T) thrown;
    }
}
