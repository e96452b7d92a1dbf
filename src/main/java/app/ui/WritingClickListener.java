/*
 * One click listener serves three practice buttons, chosen by mode: 0 moves to the next character,
 * 1 to the previous one, and any other value clears the canvas. Each action reads the
 * auto_save_picture preference or goes straight through the shared PracticeController.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import drawing.DrawViewUtils;

public final class WritingClickListener implements View.OnClickListener {

    public final int mode;
    public final PracticeController controller;
    public WritingClickListener(PracticeController controller, int mode){
        this.mode=mode;
        this.controller = controller;
    }
    @Override
    public final void onClick(View v){
        switch(mode){
            case 0:
                PracticeController nextController = controller;
                SharedPreferences nextPrefs = PreferenceManager.getDefaultSharedPreferences(nextController.fragment.requireContext());
                // On "next", auto-save also requires that the canvas has been written on, so
                // untouched characters are not saved.
                if (nextPrefs.getBoolean("auto_save_picture", false) && nextController.fingerDrawView.hasWrite()) {
                    nextController.onSaveClicked();
                }
                nextController.navigateBy(1);
                return;
            case 1:
                controller.navigateBy(-1);
                return;
            default:
                PracticeController clearController = controller;
                DrawViewUtils.clear(clearController.fingerDrawView);
                SharedPreferences clearPrefs = PreferenceManager.getDefaultSharedPreferences(clearController.fragment.requireContext());
                if (clearPrefs.getBoolean("auto_save_picture", false)) {
                    clearController.onSaveClicked();
                }
                // hasWrite is reset after the optional save. Until it is set again,
                // WritingTimerTask's auto-switch, which requires getHasWrite(), will not fire.
                clearController.fingerDrawView.setHasWrite(false);
                Bundle clearBundle = new Bundle();
                clearBundle.putString("trigger", "manual");
                // Logs canvas_cleared with trigger "manual", then may show an interstitial tagged
                // manual_clear.
                clearController.analytics.logEvent("canvas_cleared", clearBundle);
                clearController.maybeShowInterstitial("manual_clear");
        }
    }
}
