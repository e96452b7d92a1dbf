/*
 * Handles the two non-resume buttons of the resume dialog. Mode 0 is start over: it logs
 * start_over and resets the saved practice position to 0. Any other mode logs disable, sets
 * resume_dialog_disabled to true and also resets the saved position.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import ads.response.parse.BezierMath;

import ef.CustomTextStore;

public final class ResumeDialogChoiceListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PracticeController owner;

    public ResumeDialogChoiceListener(PracticeController practiceController, int mode) {
        this.mode = mode;
        this.owner = practiceController;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            default:
                Bundle disableParams = BezierMath.bundleOf("action", "disable");
                this.owner.analytics.logEvent("resume_dialog_action", disableParams);
                Fragment fragment = this.owner.fragment;
                Context ctx = fragment.requireContext();
                android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
                editor.putBoolean("resume_dialog_disabled", true);
                editor.apply();
                // The saved position is reset here exactly as in the start-over branch.
                CustomTextStore.savePracticePosition(fragment.requireContext(), 0);
                break;
            case 0:
                Bundle startOverParams = BezierMath.bundleOf("action", "start_over");
                this.owner.analytics.logEvent("resume_dialog_action", startOverParams);
                // Neither button moves the live cursor; only the stored position changes.
                CustomTextStore.savePracticePosition(this.owner.fragment.requireContext(), 0);
                break;
        }
    }
}
