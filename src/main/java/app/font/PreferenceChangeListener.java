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

    public PreferenceChangeListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        if (kind == 0) {
            ChooseFontFragment chooseFontFragment = (ChooseFontFragment) this.target;
            if (!chooseFontFragment.isAdded()) {
                return;
            }
            if (str != null && ("register_level".equals(str) || "grandfathered_premium".equals(str))) {
                chooseFontFragment.requireActivity().runOnUiThread(new NativeAdLoader(chooseFontFragment, 0));
            }
        } else if (kind != 1) {
            PracticeController controller = (PracticeController) this.target;
            if (str != null && ("stroke_style".equals(str) || "font_stroke_type".equals(str) || "grid_style".equals(str))) {
                if ("grid_style".equals(str)) {
                    controller.applyGridImage(PreferenceManager.getDefaultSharedPreferences(controller.fragment.requireContext()).getInt("grid_style", 3), true, false);
                    return;
                }
                View view = controller.activeBackgroundText;
                if (!(controller.fingerDrawView == null || controller.solidText == null || controller.outlineText == null)) {
                    controller.reloadStrokeStyle();
                    controller.applyBrushStyle();
                    String str2 = controller.getCurrentCharacter();
                    controller.solidText.setText(str2);
                    controller.outlineText.setText(str2);
                    controller.updateAnnotation(str2);
                    View view2 = controller.activeBackgroundText;
                    if (!"font_stroke_type".equals(str) || view == null || view == view2 || !controller.traceVisible) {
                        controller.updateTextVisibility(false);
                        return;
                    }
                    // cross-fade from the previous text view to the new one
                    view.clearAnimation();
                    view.animate().cancel();
                    view2.clearAnimation();
                    view2.animate().cancel();
                    view.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                    view.setAlpha(0.7f);
                    view2.setAlpha(0.0f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    Property property = View.ALPHA;
                    animatorSet.playTogether(ObjectAnimator.ofFloat(view, property, new float[]{view.getAlpha(), 0.0f}),
                            ObjectAnimator.ofFloat(view2, property, new float[]{view2.getAlpha(), 0.7f}));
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
            if (str != null && ("register_level".equals(str) || "grandfathered_premium".equals(str))) {
                fontPreviewFragment.requireActivity().runOnUiThread(new FontPreviewTask(fontPreviewFragment, 2));
            }
        }
    }
}
