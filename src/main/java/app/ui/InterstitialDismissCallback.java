/*
 * Events of the practice screen's interstitial ad: an ad can be shown once, so when it is
 * dismissed the controller drops it and the next threshold loads a fresh one.
 */
package app.ui;

import app.event.TypedDelegate;

import y6.InterstitialAdEventCallback;

public final class InterstitialDismissCallback implements InterstitialAdEventCallback {
    public final TypedDelegate owner;

    public InterstitialDismissCallback(TypedDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        PracticeController controller = (PracticeController) owner.delegate;
        controller.interstitialAd = null;
    }
}
