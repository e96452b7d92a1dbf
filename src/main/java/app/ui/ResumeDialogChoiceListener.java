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
                PracticeController c2 = this.owner;
                Bundle dp2 = BezierMath.bundleOf("action", "disable");
                c2.analytics.logEvent("resume_dialog_action", dp2);
                Fragment fragment = c2.fragment;
                Context ctx = fragment.requireContext();
                android.content.SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
                ed.putBoolean("resume_dialog_disabled", true);
                ed.apply();
                // The saved position is reset here exactly as in the start-over branch.
                CustomTextStore.savePracticePosition(fragment.requireContext(), 0);
                break;
            case 0:
                PracticeController c = this.owner;
                Bundle dp = BezierMath.bundleOf("action", "start_over");
                c.analytics.logEvent("resume_dialog_action", dp);
                Fragment frag = c.fragment;
                // Neither button moves the live cursor; only the stored position changes.
                CustomTextStore.savePracticePosition(frag.requireContext(), 0);
                break;
        }
    }
}
