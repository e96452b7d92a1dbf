/*
 * Applies a brush or stroke choice from the freewriting style options: mode 0 stores value as the
 * brush style and any other mode as the stroke style, each under its own default SharedPreferences
 * key. Both paths then read the other key and derive the stroke width handed to the
 * FingerDrawView, so brush and stroke settings combine the same way whichever one changed. Last,
 * the fragment refreshes the options around anchorView. Nothing happens without a draw view or
 * while fragment.isAdded() is false.
 */
package app.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.norrofen.lianzi.writing.FingerDrawView;
import com.norrofen.lianzi.writing.FreewritingFragment;

public final class BrushStyleClickListener implements View.OnClickListener {

    public final View anchorView;
    /**
     * Brush style in mode 0, stroke style in any other mode.
     */
    public final int value;
    public final FreewritingFragment fragment;

    public final int mode;

    public BrushStyleClickListener(FreewritingFragment fragment, int value, View anchorView, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.value = value;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                final FreewritingFragment fragment = this.fragment;

                if (fragment.fingerDrawView == null) {
                    return;
                }

                if (fragment.isAdded()) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit();
                    editor.putInt("freewriting_brush_style", this.value);
                    // apply writes to disk in the background, but the in-memory preferences
                    // already hold the new value, so the reads below see it.
                    editor.apply();
                    fragment.fingerDrawView.setBrushStyle(this.value);
                    final FingerDrawView drawView = fragment.fingerDrawView;
                    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
                    // A stroke style never stored counts as 1.
                    final int strokeStyle = preferences.getInt("freewriting_stroke_style", 1);
                    // Brush style 1 maps the stored stroke style to its own width values
                    int width = strokeStyle;
                    // With brush 1, stroke 1 gives width 0, stroke 2 gives 1 and any other stroke
                    // -1; other brushes pass the stroke style through unchanged as the width.
                    if (this.value == 1) {
                        if (strokeStyle != 1) {
                            if (strokeStyle != 2) {
                                width = -1;
                            } else {
                                width = 1;
                            }
                        } else {
                            width = 0;
                        }
                    }

                    drawView.setStrokeWidth(width);
                    fragment.updateStyleOptions(this.anchorView);
                    break;
                }

                break;
            }

            default: {
                FreewritingFragment fragment = this.fragment;

                if (fragment.fingerDrawView == null) {
                    return;
                }

                if (fragment.isAdded()) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit();
                    editor.putInt("freewriting_stroke_style", this.value);
                    editor.apply();
                    final FingerDrawView drawView = fragment.fingerDrawView;
                    // A brush style never stored counts as 0, which passes the stroke value
                    // through as the width.
                    int style = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getInt("freewriting_brush_style", 0);
                    int width = this.value;
                    // Same mapping as the brush branch, so choosing stroke 2 under brush 1 also
                    // yields width 1.
                    if (style == 1) {
                        switch (this.value) {
                            case 1:
                                width = 0;
                                break;

                            case 2:
                                width = 1;
                                break;

                            default:
                                width = -1;
                        }
                    }

                    drawView.setStrokeWidth(width);
                    fragment.updateStyleOptions(this.anchorView);
                    break;
                }
            }
        }
    }
}
