/*
 * Applies results sent back to the practice screen through its PracticeController, and reacts to
 * permission outcomes. In mode 0 a chosen text replaces the practice text, restarts at its first
 * non-space character and is saved as write_text. In other modes a chosen font is loaded and saved
 * as font, sets the brush and stroke preferences, and the character views are then redrawn. As a
 * permission Action, mode 2 starts saving and exporting and every other mode shows a save-failed
 * toast. All state lives in the controller and the default SharedPreferences; this class only
 * orders the calls.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.norrofen.lianzi.R;
import com.yanzhenjie.permission.Action;

import app.font.FontItem;
import ef.CustomTextStore;
import ui.util.TypefaceCache;
import toast.ToastHelper;

public final class FontAndStyleResultListener implements FragmentResultListener, Action {

    /** Receives the chosen text (mode 0) or the chosen font (other modes). */
    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        switch (this.mode) {
            case 0:
                PracticeController c = this.owner;
                Fragment fragment = c.fragment;
                String text = bundle.getString("selectedText");
                // A missing or empty selectedText leaves the current practice untouched.
                if (text == null || text.isEmpty()) return;

                // The character, transition, settle and pending animations are all stopped before
                // fullText and cursorIndex change.
                c.cancelCharAnimation();
                c.cancelTransition();
                c.cancelSettle();
                c.resetSwipe();

                // Go to beginning of new text
                if (text.isEmpty()) {
                    Context ctx = fragment.requireContext();
                    SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(ctx);
                    text = p.getString("write_text", ctx.getString(R.string.default_write_text));
                }
                c.sourceText = text;
                c.updateDisplayText((FontItem) null);
                // A negative result from findNextWritingChar makes the cursor fall back to index 0.
                int start = c.findNextWritingChar(0, 1, true);
                c.currentIndex = start >= 0 ? start : 0;
                // The saved practice position resets to 0 for a new text, independent of where the
                // cursor starts.
                CustomTextStore.savePracticePosition(fragment.requireContext(), 0);

                // The solid and outline views always show the same character, so both are set,
                // along with its annotation, before the slots refresh.
                String charStr = c.getCurrentCharacter();
                c.solidText.setText(charStr);
                c.outlineText.setText(charStr);
                c.updateAnnotation(charStr);
                c.updateStrip();

                // Save to preferences
                Context ctx2 = fragment.requireContext();
                String displayText = c.sourceText;
                android.content.SharedPreferences.Editor ed = PreferenceManager
                        .getDefaultSharedPreferences(ctx2).edit();
                // The new text is persisted after the views update; apply writes it
                // asynchronously.
                ed.putString("write_text", displayText);
                ed.apply();

                c.updateHeader();
                return;
            default:
                // selectedFont must hold a FontItem, because any other serializable type throws
                // ClassCastException; a missing key gives null and ends the call.
                FontItem item = (FontItem)bundle.getSerializable("selectedFont");

                if (item == null) return;
                String fontFileName = item.fileName;

                PracticeController c2 = this.owner;
                // Unlike the text branch, this one does not call cancelPendingAnimation.
                c2.cancelCharAnimation();
                c2.cancelTransition();
                c2.cancelSettle();

                // Font settings
                Fragment frag = c2.fragment;
                // The typeface is kept on the controller and set on both text views, so they
                // render the character identically.
                Typeface tf = TypefaceCache.loadTypeface(frag.requireContext(), fontFileName);
                c2.typeface = tf;
                c2.solidText.setTypeface(tf);
                c2.outlineText.setTypeface(c2.typeface);

                Context ctx3 = frag.requireContext();
                android.content.SharedPreferences.Editor ed2 = PreferenceManager
                        .getDefaultSharedPreferences(ctx3).edit();
                ed2.putString("font", fontFileName);
                ed2.apply();

                // Font info display
                c2.updateDisplayText(item);

                String currentFont = PracticeController.normalizeFontName(fontFileName);
                boolean isHandwriting = "yingbikaishu_fj".equals(currentFont);
                // Only the normalized name yingbikaishu_fj selects brush style 1; every other font
                // resets it to 0.
                int newBrushStyle = isHandwriting ? 1 : 0;
                android.content.SharedPreferences.Editor brushEdit = PreferenceManager
                        .getDefaultSharedPreferences(frag.requireContext()).edit();
                brushEdit.putInt("practice_brush_style", newBrushStyle);
                brushEdit.apply();

                // Set stroke_style to 1 when changing font
                android.content.SharedPreferences.Editor strokeStyleEdit = PreferenceManager
                        .getDefaultSharedPreferences(frag.requireContext()).edit();
                // Every font change sets stroke_style to 1, replacing any earlier choice.
                strokeStyleEdit.putInt("stroke_style", 1);
                strokeStyleEdit.apply();

                // Both preferences are written before applyBrushSettings is called.
                c2.applyBrushStyle();  // reapply brush after font change

                // Refresh
                String ch = c2.getCurrentCharacter();
                c2.solidText.setText(ch);
                c2.outlineText.setText(ch);
                c2.updateAnnotation(ch);
                c2.updateStrip();
                c2.updateHeader();

                // Analytics
                c2.analytics.logEvent("practice_font_changed", c2.buildFontBundle(item));
                return;
        }
    }

    public FontAndStyleResultListener(PracticeController practiceController, int mode) {
        this.mode = mode;
        this.owner = practiceController;
    }

    @Override
    public void onAction(Object permissions) {
        switch (this.mode) {
            default:
                Fragment fragment = this.owner.fragment;
                ToastHelper.show(fragment.requireContext(), fragment.getString(R.string.save_failed_by_permission));
                break;
            case 2:
                // Mode 2 is the permission-granted path; every other mode is treated as a denial.
                this.owner.saveAndExport();
                break;
        }
    }

    public final int mode;
    public final PracticeController owner;
}
