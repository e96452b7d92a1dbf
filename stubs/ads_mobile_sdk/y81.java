/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * The ad loader of the SDK component. initialize() completes initialization; the a()/b() loads
 * make a stand-in ad at once (no network) for any non-empty ad unit id and report it to the
 * callback on the main thread, or report a load error when the SDK is not initialized or the ad
 * unit id is empty.
 */
package ads_mobile_sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;

import adloading.LoadError;
import adloading.RewardedLoadCallback;
import nativeads.NativeAdLoadCall;
import rewarded.RewardedAdHelper;

public final class y81 {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean initialized;

    public InitializationStatus initialize() {
        initialized = true;
        return new InitializationStatus();
    }

    /** Native ad load. */
    public void a(NativeAdLoadCall call) {
        final String adUnitId = call.request.adUnitId;
        mainHandler.post(() -> {
            LoadError error = check(adUnitId);
            if (error != null) {
                call.callback.onAdFailedToLoad(error);
            } else {
                call.callback.onNativeAdLoaded(new bn1(adUnitId));
            }
        });
    }

    /** Interstitial ad load. */
    public void a(sa1 call) {
        final String adUnitId = call.a.a.adUnitId;
        mainHandler.post(() -> {
            LoadError error = check(adUnitId);
            if (error != null) {
                call.b.r(new s6.u_2(error.code, error.message));
            } else {
                call.b.f(new y6.a_2(adUnitId));
            }
        });
    }

    /** Rewarded ad load. */
    public void b(s6.j request, RewardedLoadCallback callback) {
        final String adUnitId = request.adUnitId;
        mainHandler.post(() -> {
            LoadError error = check(adUnitId);
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(new RewardedAdHelper(adUnitId));
            }
        });
    }

    private LoadError check(String adUnitId) {
        if (!initialized) {
            return new LoadError(l71.INTERNAL_ERROR.ordinal(), "The Google Mobile Ads SDK is not initialized.");
        }
        if (TextUtils.isEmpty(adUnitId)) {
            return new LoadError(l71.INVALID_REQUEST.ordinal(), "The ad unit id is empty.");
        }
        return null;
    }
}
