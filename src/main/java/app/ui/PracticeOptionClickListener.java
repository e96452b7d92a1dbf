/*
 * Handles a tap on one practice style option. Depending on the id, it sets the brush, grid or
 * stroke style from the option's index and then highlights the tapped option. Nothing happens
 * while the fragment has no controller.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.norrofen.lianzi.writing.FingerDrawView;
import com.norrofen.lianzi.writing.PracticeHomeFragment;

public final class PracticeOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final PracticeHomeFragment fragment;
    /**
     * Position of the tapped option in its row, used directly as the style value.
     */
    public final int index;
    /**
     * The view captured at construction, not the clicked view argument, is what gets highlighted.
     */
    public final View view;
    public PracticeOptionClickListener(PracticeHomeFragment fragment, int index, View view, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.index = index;
        this.view = view;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PracticeController controller = fragment.controller;
                if (controller != null) {
                    // The clamped value, not the raw index, is what gets saved, logged and
                    // applied.
                    int brush = PracticeController.clampBrushStyle(index);
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(controller.fragment.requireContext()).edit();
                    editor.putInt("practice_brush_style", brush);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background.
                    editor.apply();

                    Bundle params = new Bundle();
                    params.putString("setting_type", "brush");
                    params.putString("new_value", String.valueOf(brush));
                    controller.analytics.logEvent("style_changed", params);

                    FingerDrawView fdv = controller.fingerDrawView;
                    // The draw view may be null; the preference and the analytics event are still
                    // recorded.
                    if (fdv != null) fdv.setBrushStyle(brush);
                    // After a brush change, the stroke width is recomputed from the current stroke
                    // style.
                    controller.applyStrokeWidth(controller.getStrokeStyle());
                    fragment.applyStyleSelection(this.view);
                }
                return;
            }
            case 1: {
                PracticeController controller = fragment.controller;
                if (controller != null) {
                    controller.setGridStyle(index);
                    fragment.applyStyleSelection(this.view);
                }
                return;
            }
            default: {
                PracticeController controller = fragment.controller;
                if (controller != null) {
                    int style = index;
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(controller.fragment.requireContext()).edit();
                    editor.putInt("stroke_style", style);
                    editor.apply();
                    // Unlike the brush branch, the raw index is stored and applied without
                    // clamping.
                    controller.applyStrokeWidth(style);
                    fragment.applyStyleSelection(this.view);
                }
                return;
            }
        }
    }
}
