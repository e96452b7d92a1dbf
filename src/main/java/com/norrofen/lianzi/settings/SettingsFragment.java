/*
 * Settings screen with two preference switches and a language row. Both switches read their start
 * state from the default SharedPreferences, and SwitchListener instances handle the changes. The
 * language row shows the entry chosen by getSelectedLanguageIndex, which compares the first
 * current locale with languageTags, using script and region rules for Chinese. Index i in
 * languageTags pairs with languageNames[i - 1]; index 0 is the system default.
 */
package com.norrofen.lianzi.settings;

import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import ads.response.parse.ClickDispatcher;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.main.BaseFragment;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Locale;

import listeners.SwitchListener;

import androidx.core.os.LocaleListCompat;

public class SettingsFragment extends BaseFragment {

    /**
     * Order must stay in step with languageNames. The empty tag at index 0 is never compared,
     * because the matching loop starts at 1.
     */
    public static final String[] languageTags = {
            "",        // index 0: system default
            "zh-Hans", // index 1: 中文（简体）
            "zh-Hant", // index 2: 中文（繁体）
            "en-US",   // index 3: English
            "ja",      // index 4: 日本語
            "ko",      // index 5: 한국어
            "ru",      // index 6: Русский
            "ar",      // index 7: العربية
            "fr",      // index 8: Français
            "de",      // index 9: Deutsch
            "pt",      // index 10: Português
            "it",      // index 11: Italiano
            "es",      // index 12: Español
    };

    /**
     * One shorter than languageTags, because the system-default entry comes from a string
     * resource.
     */
    public static final String[] languageNames = {
            "中文（简体）",
            "中文（繁体）",
            "English",
            "日本語",
            "한국어",
            "Русский",
            "العربية",
            "Français",
            "Deutsch",
            "Português",
            "Italiano",
            "Español",
    };

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_settings;
    }

    @Override
    public final void initView(View view) {
        // 长者模式开关
        SwitchCompat elderModeSwitch = view.findViewById(R.id.elder_mode);
        SharedPreferences prefsElder = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // When nothing is stored, the switch starts off.
        elderModeSwitch.setChecked(prefsElder.getBoolean("elder_mode_enabled", false));
        elderModeSwitch.setOnCheckedChangeListener(new SwitchListener(this, 0));

        // 续写确认开关
        SwitchCompat resumeDialogSwitch = view.findViewById(R.id.resume_dialog_switch);
        SharedPreferences prefsResume = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // Inverted: the switch is on while the stored flag is false, so with nothing stored it
        // starts on.
        resumeDialogSwitch.setChecked(!prefsResume.getBoolean("resume_dialog_disabled", false));
        resumeDialogSwitch.setOnCheckedChangeListener(new SwitchListener(this, 1));

        // 语言选择器
        TextView languageCurrentValue = view.findViewById(R.id.language_current_value);
        // 13 equals languageTags.length; this count and the loop bounds below must change together
        // with both arrays.
        String[] displayNames = new String[13];
        displayNames[0] = getString(R.string.language_system_default);
        for (int i = 1; i < 13; i++) {
            displayNames[i] = languageNames[i - 1];
        }
        // getSelectedLanguageIndex only returns values from 0 to 12, so this lookup stays inside
        // the array.
        languageCurrentValue.setText(displayNames[getSelectedLanguageIndex()]);
        view.findViewById(R.id.language_row).setOnClickListener(new ClickDispatcher(9, this));
    }

    /**
     * The locale list comes from AppCompatDelegate.getApplicationLocales(), which reads the
     * platform locale manager on API 33 and later; an unset list is empty.
     */
    public static int getSelectedLanguageIndex() {
        LocaleListCompat currentLocales = AppCompatDelegate.getApplicationLocales();
        // An empty list or a null first entry gives 0; only the first locale is ever compared.
        if (!currentLocales.isEmpty() && currentLocales.get(0) != null) {
            String currentLangTag = currentLocales.get(0).toLanguageTag();
            for (int i = 1; i < 13; i++) {
                // An exact tag match, ignoring case, is accepted at once; otherwise the looser
                // checks below decide.
                boolean isSameLanguage = languageTags[i].equalsIgnoreCase(currentLangTag);
                if (!isSameLanguage) {
                    Locale configuredLocale = Locale.forLanguageTag(languageTags[i]);
                    Locale systemLocale = Locale.forLanguageTag(currentLangTag);
                    // Different base languages never match.
                    if (!configuredLocale.getLanguage().equalsIgnoreCase(systemLocale.getLanguage())) {
                        isSameLanguage = false;
                    } else {
                        String configuredScript = configuredLocale.getScript();
                        String systemScript = systemLocale.getScript();
                        // When both tags carry a script, the scripts decide, so "zh-Hans" and
                        // "zh-Hant" never match each other.
                        if (!configuredScript.isEmpty() && !systemScript.isEmpty()) {
                            isSameLanguage = configuredScript.equalsIgnoreCase(systemScript);
                        } else if ("zh".equalsIgnoreCase(configuredLocale.getLanguage())) {
                            // Example with the current tag "zh-TW": at index 1, "zh-Hans" is not
                            // traditional but TW is, so no match. At index 2, "zh-Hant" is
                            // traditional too, so 2 is returned.
                            isSameLanguage = isTraditionalChinese(configuredLocale) == isTraditionalChinese(systemLocale);
                        } else {
                            // Other languages ignore region: "en-GB" matches "en-US" at index 3,
                            // and "pt-BR" matches "pt" at index 10.
                            isSameLanguage = true;
                        }
                    }
                }
                if (isSameLanguage) {
                    return i;
                }
            }
            // No match selects the system-default entry.
            return 0;
        }
        return 0;
    }

    /**
     * An explicit script wins over the region, so "zh-Hans-HK" counts as not traditional. Without
     * a script, only the regions TW, HK and MO count as traditional.
     */
    public static boolean isTraditionalChinese(Locale locale) {
        String script = locale.getScript();
        if (!script.isEmpty()) {
            return "Hant".equalsIgnoreCase(script);
        }
        String country = locale.getCountry();
        return "TW".equalsIgnoreCase(country) || "HK".equalsIgnoreCase(country) || "MO".equalsIgnoreCase(country);
    }
}
