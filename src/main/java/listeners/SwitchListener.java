/*
 * The settings switches: kind 0 turns elder mode on or off (the larger font scale is applied when
 * MainActivity attaches its context, so the activity is recreated), kind 1 turns the resume dialog
 * on or off (stored inverted as resume_dialog_disabled).
 */
package listeners;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.norrofen.lianzi.settings.SettingsFragment;

public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingsFragment fragment;
    private final int kind;

    public SwitchListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (kind == 0) {
            PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit()
                    .putBoolean("elder_mode_enabled", isChecked).apply();
            fragment.requireActivity().recreate();
        } else {
            PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit()
                    .putBoolean("resume_dialog_disabled", !isChecked).apply();
        }
    }
}
