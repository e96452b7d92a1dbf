/*
 * One listener class serves three owners, chosen by kind, with target cast to match: a
 * ChooseFontFragment for kind 0, a FontPreviewFragment for kind 1 and a PracticeController for any
 * other kind. The two fragments react only to the register_level and grandfathered_premium keys,
 * by posting follow-up work to the UI thread, and ignore changes while detached. The controller
 * branch reapplies the grid or stroke settings. When the stroke type changes while the trace is
 * visible, it cross-fades from the old background text view to the new one.
 */
package app.font;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Property;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.ui.PracticeController;
import app.ui.SwitchingAnimatorListener;

import com.norrofen.lianzi.font.ChooseFontFragment;
import com.norrofen.lianzi.font.FontPreviewFragment;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final int kind;
    public final Object target;

    public PreferenceChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (kind == 0) {
            ChooseFontFragment chooseFontFragment = (ChooseFontFragment) this.target;
            if (!chooseFontFragment.isAdded()) {
                return;
            }
            // A null key matches none of the names and is ignored.
            if (key != null && ("register_level".equals(key) || "grandfathered_premium".equals(key))) {
                // NativeAdLoader kind 0 checks isAdded and the adapter again when it runs, before
                // refreshing the ads.
                chooseFontFragment.requireActivity().runOnUiThread(new NativeAdLoader(chooseFontFragment, 0));
            }
        } else if (kind != 1) {
            PracticeController controller = (PracticeController) this.target;
            if (key != null && ("stroke_style".equals(key) || "font_stroke_type".equals(key) || "grid_style".equals(key))) {
                if ("grid_style".equals(key)) {
                    // A grid change only redraws the grid image from the stored value, which
                    // defaults to 3 when unset, and skips the stroke reload below.
                    controller.applyGridImage(PreferenceManager.getDefaultSharedPreferences(controller.fragment.requireContext()).getInt("grid_style", 3), true, false);
                    return;
                }
                // Captured before reloadStrokeStyle so it can be compared with the view that is
                // active afterwards.
                View previousText = controller.activeBackgroundText;
                // If any of these three views is missing, the change is dropped entirely, without
                // even a visibility update.
                if (!(controller.fingerDrawView == null || controller.solidText == null || controller.outlineText == null)) {
                    controller.reloadStrokeStyle();
                    controller.applyBrushStyle();
                    String character = controller.getCurrentCharacter();
                    controller.solidText.setText(character);
                    controller.outlineText.setText(character);
                    controller.updateAnnotation(character);
                    View newText = controller.activeBackgroundText;
                    // Unless the key is font_stroke_type, the previous view exists and differs
                    // from the new one, and the trace is visible, the views are updated without
                    // animation.
                    if (!"font_stroke_type".equals(key) || previousText == null || previousText == newText || !controller.traceVisible) {
                        controller.updateTextVisibility(false);
                        return;
                    }
                    // cross-fade from the previous text view to the new one
                    previousText.clearAnimation();
                    previousText.animate().cancel();
                    newText.clearAnimation();
                    newText.animate().cancel();
                    // The alphas are set before the animators are built, so getAlpha makes the old
                    // view fade from 0.7 to 0 while the new one rises from 0 to 0.7.
                    previousText.setVisibility(View.VISIBLE);
                    newText.setVisibility(View.VISIBLE);
                    previousText.setAlpha(0.7f);
                    newText.setAlpha(0.0f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    Property property = View.ALPHA;
                    animatorSet.playTogether(ObjectAnimator.ofFloat(previousText, property, new float[]{previousText.getAlpha(), 0.0f}),
                            ObjectAnimator.ofFloat(newText, property, new float[]{newText.getAlpha(), 0.7f}));
                    // The set runs for 260 ms with deceleration, and it is stored in
                    // controller.charAnimator before it starts.
                    animatorSet.setDuration(260);
                    animatorSet.setInterpolator(new DecelerateInterpolator());
                    animatorSet.addListener(new SwitchingAnimatorListener(controller, 2));
                    controller.charAnimator = animatorSet;
                    animatorSet.start();
                }
            }
        } else {
            FontPreviewFragment fontPreviewFragment = (FontPreviewFragment) this.target;
            if (!fontPreviewFragment.isAdded()) {
                return;
            }
            if (key != null && ("register_level".equals(key) || "grandfathered_premium".equals(key))) {
                // Mirrors kind 0 for the preview fragment, posting FontPreviewTask with the value
                // 2.
                fontPreviewFragment.requireActivity().runOnUiThread(new FontPreviewTask(fontPreviewFragment, 2));
            }
        }
    }
}
