/*
 * Sets up process-wide services at app start: the NoHttp client, a notification channel and the
 * Google Mobile Ads SDK. Ads setup reads the ads application id from manifest meta-data, creates
 * the SDK component once under the holder's lock and starts initialization; completion marks ads
 * as ready. Other code calls runWhenAdsInitialized to run work on the main thread after that
 * point. Callbacks registered earlier wait in a list guarded by adsInitializationLock and are
 * flushed on completion, while a missing id marks ads unavailable and drops them.
 */
package com.norrofen.lianzi.main;

import ads_mobile_sdk.aq0;
import ads_mobile_sdk.ie1;
import ads_mobile_sdk.r33;
import ads_mobile_sdk.s81;
import ads_mobile_sdk.wp0;
import ads_mobile_sdk.x80;
import ads_mobile_sdk.xp0;
import ads_mobile_sdk.y81;
import ads_mobile_sdk.yt;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import ads.response.parse.NotificationChannelFactory;

import com.norrofen.lianzi.R;
import com.yanzhenjie.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;

import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;

import s6.ConsentLevel;
import s6.MaxAdContentRating;
import s6.RequestConfiguration;

import t6.AdsInitConfig;

public class MainApplication extends Application {

    private static final String TAG = "MainApplication";
    private static final String GMA_APP_ID_METADATA_KEY = "com.google.android.gms.ads.APPLICATION_ID";
    /**
     * All ready callbacks are posted through this handler, so they run on the main thread even
     * when initialization completes on another thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Object adsInitializationLock = new Object();
    private final List<Runnable> pendingAdsReadyCallbacks = new ArrayList<>();
    /**
     * Volatile flags, read outside the lock on the fast path of runWhenAdsInitialized; each is
     * only ever set to true, never reset.
     */
    private volatile boolean adsInitialized;
    private volatile boolean adsUnavailable;


    private void clearPendingAdsReadyCallbacks() {
        synchronized (adsInitializationLock) {
            pendingAdsReadyCallbacks.clear();
        }
    }

    /**
     * Channels exist only from API 26, so older versions skip this. prepare always runs before
     * create, and the channel is registered only when the manager service is available.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelFactory.prepare();
            NotificationChannel channel = NotificationChannelFactory.create(getString(R.string.notification_channel_name));
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Copies and clears the list under the lock, then posts outside it. The lock is never held
     * while posting, and callbacks added later go into a fresh list instead of the copy being
     * iterated.
     */
    private void dispatchAdsReadyCallbacks() {
        final List<Runnable> callbacksToRun;
        synchronized (adsInitializationLock) {
            callbacksToRun = new ArrayList<>(pendingAdsReadyCallbacks);
            pendingAdsReadyCallbacks.clear();
        }
        for (Runnable callback : callbacksToRun) {
            mainHandler.post(callback);
        }
    }

    /**
     * Without an id, ads are marked unavailable and any queued callbacks are discarded, so they
     * never run.
     */
    private void initializeAds() {
        final String applicationId = resolveAdsApplicationId();
        if (TextUtils.isEmpty(applicationId)) {
            adsUnavailable = true;
            clearPendingAdsReadyCallbacks();
            Log.w(TAG, "Missing Google Mobile Ads application ID metadata.");
            return;
        }

        Bundle extras = new Bundle();
        RequestConfiguration requestConfiguration = new RequestConfiguration(
                MaxAdContentRating.MAX_AD_CONTENT_RATING_UNSPECIFIED,
                new ArrayList<>(java.util.Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB")),
                ConsentLevel.DEFAULT
        );
        AdsInitConfig config = new AdsInitConfig(
                applicationId,
                requestConfiguration,
                extras
        );

        Context context = getApplicationContext();
        Context applicationContext = context.getApplicationContext();
        // The SDK needs an Application context; anything else throws before any SDK state is
        // created.
        if (!(applicationContext instanceof Application)) {
            throw new IllegalArgumentException("The provided application context is not an instance of Application. The Google Mobile Ads SDK should not be used from contexts like BroadcastReceivers, only Services and Activities.");
        }
        ie1 sdkHolder = aq0.b;
        if (!sdkHolder.b()) {
            // 在单线程执行器上运行 WebView 相关的启动任务
            r33 threadFactory = new r33(null, "WebView");
            // One core and one maximum thread with an unbounded queue, so the submitted tasks run
            // one at a time in order.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1,
                    0L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(), threadFactory);
            yt executorWrapper = new yt(executor);
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(executorWrapper)), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new wp0(applicationContext, null));
        }

        // SDK 组件只创建一次
        xp0 componentFactory = new xp0(context, applicationContext, config);
        Object component;
        // The holder is checked and filled under its own monitor, so concurrent callers get the
        // same component and componentFactory is invoked only while the holder is still empty.
        synchronized (sdkHolder) {
            if (sdkHolder.a == null) {
                sdkHolder.a = componentFactory.invoke();
            }
            component = sdkHolder.a;
        }
        x80 sdkComponent = (x80) component;
        sdkComponent.T0.get().a(requestConfiguration);
        y81 initializer = sdkComponent.t2.get();
        // The completion handler sets adsInitialized before flushing. Any later
        // runWhenAdsInitialized call that takes the lock sees the flag and posts directly, so
        // nothing is queued after the flush has already run.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new s81(initializer, event -> {
            adsInitialized = true;
            dispatchAdsReadyCallbacks();
        }, null));
    }

    /**
     * Returns null when the manifest has no meta-data bundle, has no entry under the ads key, or
     * the package lookup fails; initializeAds treats null and empty the same way.
     */
    private String resolveAdsApplicationId() {
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(
                    getPackageName(),
                    PackageManager.GET_META_DATA
            );
            Bundle metaData = applicationInfo.metaData;
            return metaData == null ? null : metaData.getString(GMA_APP_ID_METADATA_KEY);
        } catch (PackageManager.NameNotFoundException exception) {
            Log.e(TAG, "Unable to read application metadata.", exception);
            return null;
        }
    }

    public boolean isAdsInitialized() {
        return adsInitialized;
    }

    /**
     * Runs on the main thread at process start, in this order: HTTP client, notification channel,
     * ads.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        NoHttp.initialize(this);
        createNotificationChannel();
        initializeAds();
    }

    /**
     * Posts the callback to the main thread once Google Mobile Ads initialization has completed.
     * The callback is dropped when ads are unavailable.
     */
    public void runWhenAdsInitialized(Runnable callback) {
        // The fast path reads the volatile flags without locking once the state is settled. The
        // second check inside the lock covers initialization finishing between the first check and
        // the add, so while ads stay available a callback is either posted or queued before the
        // flush, never lost.
        if (adsInitialized) {
            mainHandler.post(callback);
            return;
        }
        if (adsUnavailable) {
            return;
        }

        synchronized (adsInitializationLock) {
            if (adsInitialized) {
                mainHandler.post(callback);
            } else if (!adsUnavailable) {
                pendingAdsReadyCallbacks.add(callback);
            }
        }
    }

}
