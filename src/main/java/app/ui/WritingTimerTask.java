/*
 * Runs one of two jobs for the practice screen, chosen by mode: mode 0 moves to the next character
 * once writing has stopped and the canvas has been idle long enough, and any other mode starts
 * loading an interstitial ad. Both jobs read and update state on the shared PracticeController.
 * The auto-switch job only acts when no swipe or settle animation is active, and
 * PageSwipeTouchListener controls both through isTransitioning and settleAnimator.
 */
package app.ui;

import ads_mobile_sdk.aq0;
import ads_mobile_sdk.cb0;
import ads_mobile_sdk.lj2;
import ads_mobile_sdk.pe2;
import ads_mobile_sdk.sa1;
import ads_mobile_sdk.x80;
import ads_mobile_sdk.y81;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.event.TypedDelegate;
import ef.CustomTextStore;

import com.norrofen.lianzi.R;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class WritingTimerTask implements Runnable {

    public final int mode;
    public final PracticeController controller;
    public WritingTimerTask(PracticeController controller, int mode){
        this.mode=mode;
        this.controller = controller;
    }
    @Override
    public final void run(){
        switch(mode){
            case 0:
                PracticeController practiceController = controller;
                androidx.fragment.app.Fragment practiceFragment = practiceController.fragment;
                // Nothing happens while a swipe is being dragged or settling, so an automatic
                // switch cannot start in the middle of the user's gesture.
                if (!practiceController.isTransitioning && practiceController.settleAnimator == null) {
                    SharedPreferences autoSwitchPrefs = PreferenceManager.getDefaultSharedPreferences(practiceFragment.requireContext());
                    if (!autoSwitchPrefs.getBoolean("auto_switch_to_next_word", false)) {
                        return;
                    }
                    // A valid current index and a later non-space character are both required, so
                    // at the last writable character nothing happens.
                    int currentIdx = practiceController.resolveCurrentIndex();
                    if (currentIdx >= 0) {
                        int nextIdx = practiceController.findNextWritingChar(currentIdx, 1, false);
                        // Something must have been written and the writing must have stopped
                        // before the idle time is even checked.
                        if (nextIdx >= 0 && practiceController.fingerDrawView.getHasWrite()) {
                            if (practiceController.fingerDrawView.getStopWrite()) {
                                SharedPreferences autoSwitchPrefs2 = PreferenceManager.getDefaultSharedPreferences(practiceFragment.requireContext());
                                // Example: with the default interval of 1200 ms, an idle time of
                                // 1500 ms switches and 900 ms does not.
                                long interval = autoSwitchPrefs2.getLong("switch_interval", 1200L);
                                if (practiceController.fingerDrawView.getIdleTimeMillis() >= interval) {
                                    SharedPreferences autoSwitchPrefs3 = PreferenceManager.getDefaultSharedPreferences(practiceFragment.requireContext());
                                    if (autoSwitchPrefs3.getBoolean("auto_save_picture", false)) {
                                        // onSaveClicked runs before navigateBy(1), so it acts
                                        // while the current index is still the one just written.
                                        practiceController.onSaveClicked();
                                    }
                                    practiceController.navigateBy(1);
                                    // Every automatic switch may show an interstitial, tagged
                                    // auto_switch.
                                    practiceController.maybeShowInterstitial("auto_switch");
                                }
                            }
                        }
                    }
                }
                return;
            default:
                PracticeController adController = controller;
                final androidx.fragment.app.Fragment fragment = adController.fragment;
                if (fragment.getContext() != null) {
                    Context context = fragment.getContext();
                    // Ad-free users skip loading. interstitialRequested is set before loading, so
                    // later runs of this branch return at once until something clears the flag.
                    if (context != null && !CustomTextStore.isAdFree(context) && !adController.interstitialRequested) {
                        adController.interstitialRequested = true;
                        // Any ad held from an earlier load is dropped before the new load starts.
                        adController.interstitialAd = null;
                        // The unit id comes from a string resource, and the remaining request
                        // arguments are fresh empty collections and a new Bundle.
                        String adUnitId = fragment.getString(R.string.interstitial_ad_unit_id);
                        s6.j adRequest = new s6.j(adUnitId,
                                new LinkedHashSet(), null, new LinkedHashMap(),
                                new Bundle(), new HashSet(), new HashSet(), new LinkedHashMap(), null);
                        final PracticeController ac = adController;
                        // The loader is given a TypedDelegate built on this controller as its
                        // callback.
                        final TypedDelegate loadCallback = new TypedDelegate(7, ac);
                        y81 adLoader = ((x80) aq0.c.getValue()).t2.get();
                        x80 adConfig = ((x80) aq0.c.getValue()).c;
                        pe2 deferredAd = new cb0(adConfig, adRequest, adRequest, lj2.INTERSTITIAL, Boolean.FALSE, Boolean.FALSE).i.get();
                        adLoader.a(new sa1(deferredAd, loadCallback, null));
                    }
                }
                return;
        }
    }
}
