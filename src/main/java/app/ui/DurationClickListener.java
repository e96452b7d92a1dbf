/*
 * Handles a tap on one entry of the switch-interval sheet. Tapping the current choice just closes
 * the sheet. Otherwise the matching duration is saved as switch_interval, the summary text and
 * highlighted entry are refreshed, and the sheet is handed off after a short delay.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import app.inappmessaging.dispatch.TaggedRunnable;

import com.norrofen.lianzi.writing.PracticeHomeFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DurationClickListener implements View.OnClickListener {
    public final PracticeHomeFragment fragment;
    public final int index;
    /**
     * Single-element array holding the selected index; it is changed in place so any holder of the
     * same array sees the update.
     */
    public final int[] selection;
    public final BottomSheetDialog dialog;
    public final TextView summaryView;
    public final View container;

    public DurationClickListener(PracticeHomeFragment practiceHomeFragment, int index, int[] selection, BottomSheetDialog dialog, TextView summaryView, View container) {
        this.fragment = practiceHomeFragment;
        this.index = index;
        this.selection = selection;
        this.dialog = dialog;
        this.summaryView = summaryView;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        int[] selection = this.selection;
        if (this.index == selection[0]) {
            this.dialog.dismiss();
            return;
        }
        PracticeHomeFragment practiceHomeFragment = this.fragment;
        Context context = practiceHomeFragment.requireContext();
        // The index must lie within intervalDurationsMs, or this throws
        // ArrayIndexOutOfBoundsException.
        long interval = PracticeHomeFragment.intervalDurationsMs[this.index];
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putLong("switch_interval", interval);
        editor.apply();
        // The summary is rebound after the write, so it reads the new interval.
        practiceHomeFragment.bindIntervalSummary(this.summaryView);
        selection[0] = this.index;
        practiceHomeFragment.updateIntervalSelection(this.container, this.index);

        // The dialog goes to TaggedRunnable with tag 26, posted on the clicked view 220 ms later,
        // after the selection has already been updated.
        view.postDelayed(new TaggedRunnable(26, this.dialog), 220L);
    }
}
