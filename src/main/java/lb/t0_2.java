/*
 * Events of the practice screen's interstitial ad: an ad can be shown once, so when it is
 * dismissed the controller drops it and the next threshold loads a fresh one.
 */
package lb;

import app.event.TypedDelegate;
import app.ui.PracticeController;

import y6.InterstitialAdEventCallback;

public final class t0_2 implements InterstitialAdEventCallback {
    public final TypedDelegate owner;

    public t0_2(TypedDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        PracticeController controller = (PracticeController) owner.delegate;
        controller.interstitialAd = null;
    }
}
