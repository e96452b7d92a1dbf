/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * InterstitialAd: show() puts a plain full-screen view saying it is a stand-in interstitial over
 * the activity; the event callback hears when it is shown and dismissed.
 */
package y6;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.FullScreenStandIn;

public final class a_2 {
    public final String adUnitId;
    private InterstitialAdEventCallback callback;

    public a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventCallback(InterstitialAdEventCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        final InterstitialAdEventCallback events = callback;
        FullScreenStandIn.show(activity, "Stand-in interstitial ad", () -> {
            if (events != null) {
                events.onAdShowedFullScreenContent();
            }
        }, () -> {
            if (events != null) {
                events.onAdDismissedFullScreenContent();
            }
        });
    }
}
