/*
 * The language dialog: without a fragment it records the chosen row in sel[0]; with one (the OK
 * button) it applies that row's language to the app, row 0 meaning the system's language.
 */
package settings;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.norrofen.lianzi.settings.SettingsFragment;

public final class LanguageDialogListener implements DialogInterface.OnClickListener {
    private final SettingsFragment fragment;
    private final int[] sel;

    public LanguageDialogListener(int[] sel) {
        this(null, sel);
    }

    public LanguageDialogListener(SettingsFragment fragment, int[] sel) {
        this.fragment = fragment;
        this.sel = sel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment == null) {
            sel[0] = which;
            return;
        }
        AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags(SettingsFragment.languageTags[sel[0]]));
    }
}
