/*
 * Saves the auto-switch-to-next-word switch to default SharedPreferences, then enables or dims the
 * interval row and its two labels to match.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norrofen.lianzi.writing.PracticeHomeFragment;

public final class AutoSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PracticeHomeFragment fragment;
    public final View intervalRow;
    public final TextView timeLabel;
    public final TextView timeValue;

    public AutoSwitchCheckListener(PracticeHomeFragment fragment, View intervalRow, TextView timeLabel, TextView timeValue) {
        this.fragment = fragment;
        this.intervalRow = intervalRow;
        this.timeLabel = timeLabel;
        this.timeValue = timeValue;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Context context = this.fragment.requireContext();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("auto_switch_to_next_word", isChecked);
        // apply() writes in the background without blocking the UI thread, unlike commit().
        editor.apply();
        this.intervalRow.setEnabled(isChecked);
        this.intervalRow.setClickable(isChecked);
        this.intervalRow.setFocusable(isChecked);
        // Off dims the row to half alpha and makes it unclickable and unfocusable, mirroring the
        // initial setup done when the style picker opens.
        this.intervalRow.setAlpha(isChecked ? 1.0F : 0.5F);
        this.timeLabel.setEnabled(isChecked);
        this.timeValue.setEnabled(isChecked);
    }
}
