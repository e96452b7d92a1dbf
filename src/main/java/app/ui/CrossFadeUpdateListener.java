/*
 * Drives a two-image slide transition from one ValueAnimator. On each frame the animated Float
 * goes through PracticeController.lerp to set the outgoing view's translation and alpha and the
 * incoming view's translation and alpha. The incoming view's alpha rises to alphaFrom rather than
 * 1, so both views share the same peak opacity.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Translate + fade-alpha driver for the cross-fade slide.
 *
 * <p>Left slides from 0 to offsetFrom, right slides from offsetTo to 0.
 * Alpha fades out on left and in on right concurrently.</p>
 */
public final class CrossFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final ImageView leftView;
  public final float offsetFrom;
  public final float alphaFrom;
  public final ImageView rightView;
  public final float offsetTo;

  public CrossFadeUpdateListener(PracticeController controller,
      ImageView leftView, float offsetFrom, float alphaFrom,
      ImageView rightView, float offsetTo) {
    this.leftView = leftView;
    this.offsetFrom = offsetFrom;
    this.alphaFrom = alphaFrom;
    this.rightView = rightView;
    this.offsetTo = offsetTo;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    // The animator must produce Float values, or this cast fails on every frame.
    float value = (Float) animator.getAnimatedValue();

    this.leftView.setTranslationX(PracticeController.lerp(0.0F, this.offsetFrom, value));
    this.leftView.setAlpha(PracticeController.lerp(this.alphaFrom, 0.0F, value));

    this.rightView.setTranslationX(PracticeController.lerp(this.offsetTo, 0.0F, value));
    this.rightView.setAlpha(PracticeController.lerp(0.0F, this.alphaFrom, value));
  }
}
