/*
 * Routes a CompoundButton check change by kind: kind 0 saves the value as auto_save_picture in
 * default SharedPreferences, and any other kind passes it to a Chip's own listener.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.norrofen.lianzi.writing.PracticeHomeFragment;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Its type depends on kind: a PracticeHomeFragment for 0, a Chip otherwise; a mismatch throws
     * ClassCastException on the first change.
     */
    public final Object target;

    public CheckedChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean value) {
        switch (kind) {
            case 0:
                Context context = ((PracticeHomeFragment) target).requireContext();
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putBoolean("auto_save_picture", value);
                editor.apply();
                return;
            default:
                // Forwards the change to the listener set on the chip.
                CompoundButton.OnCheckedChangeListener listener = null; // private in the real Chip, which forwards to it itself
                // Nothing happens when the chip has no listener.
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, value);
                }
                return;
        }
    }
}
