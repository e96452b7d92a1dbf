/*
 * Handles the outline and solid font-style buttons on the practice home screen. It stores the
 * chosen value under the font_stroke_type preference and logs a style_changed event only when the
 * value actually changes. It then asks the fragment to mark the given view as selected.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.writing.PracticeHomeFragment;

/**
 * 字体描边点击监听器
 */
public final class FontStrokeClickListener implements View.OnClickListener {
    public final PracticeHomeFragment fragment;
    public final boolean outline;
    public final View view;

    public FontStrokeClickListener(PracticeHomeFragment fragment,
                            boolean outline,
                            View view) {
        this.fragment = fragment;
        this.outline = outline;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        PracticeHomeFragment f = fragment;
        PracticeController ctrl = f.controller;
        // Without a controller the click does nothing, not even the selection update.
        if (ctrl != null) {
            String value = outline ? ctrl.fragment.requireContext().getString(R.string.font_stroke_type_value_outline) :
                    ctrl.fragment.requireContext().getString(R.string.font_stroke_type_value_solid);

            Context context = ctrl.fragment.requireContext();
            // The stored value defaults to the solid value, so tapping solid before anything was
            // saved counts as no change and logs nothing.
            String current = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("font_stroke_type", context.getString(R.string.font_stroke_type_value_solid));
            if (!value.equals(current)) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctrl.fragment.requireContext()).edit();
                editor.putString("font_stroke_type", value);
                editor.apply();

                Bundle params = new Bundle();
                params.putString("setting_type", "font_style");
                params.putString("new_value", value);
                ctrl.analytics.logEvent("style_changed", params);
            }

            // The selection is applied even when the preference already matched, so the UI follows
            // the tapped button in every case.
            f.applyStyleSelection(view);
        }
    }
}
