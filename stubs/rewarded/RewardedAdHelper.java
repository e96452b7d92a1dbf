/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * RewardedAd: load() gets one through the initialized SDK's loader (result on the main thread);
 * show() puts a plain full-screen view saying it is a stand-in rewarded ad over the activity and
 * grants the reward as soon as it shows.
 */
package rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.ads.mobile.sdk.FullScreenStandIn;

import adloading.LoadError;
import adloading.RewardedLoadCallback;
import ads_mobile_sdk.aq0;
import ads_mobile_sdk.l71;
import ads_mobile_sdk.x80;

public final class RewardedAdHelper {
    public final String adUnitId;

    public RewardedAdHelper(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(s6.j request, RewardedLoadCallback callback) {
        if (!aq0.b.b()) {
            LoadError error = new LoadError(l71.INTERNAL_ERROR.ordinal(), "The Google Mobile Ads SDK is not initialized.");
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(error));
            return;
        }
        ((x80) aq0.c.getValue()).t2.get().b(request, callback);
    }

    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        FullScreenStandIn.show(activity, "Stand-in rewarded ad",
                () -> listener.onUserEarnedReward(new RewardItem(1, "reward")), () -> {
                });
    }
}
