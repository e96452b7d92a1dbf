/*
 * Animates the practice container's mode-toggle indicator, resizing its width and sliding it
 * sideways in step with a single float animator.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.norrofen.lianzi.writing.PracticeContainerFragment;

public final class PracticeWidthAnimator implements ValueAnimator.AnimatorUpdateListener {
    public PracticeWidthAnimator(PracticeContainerFragment container, int startWidth, int endWidth,
                                 float startX, float endX) {
        this.container = container;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
        this.startX = startX;
        this.endX = endX;
    }

    public final PracticeContainerFragment container;
    public final int startWidth;
    public final int endWidth;
    public final float startX;
    public final float endX;

    @Override
    public final void onAnimationUpdate(ValueAnimator a) {
        // Returns early once the indicator is null, so frames that arrive after it is cleared do
        // nothing.
        if (container.modeToggleIndicator == null) return;
        // The animated value is cast to float, so this listener must be attached to a float
        // animator.
        float fraction = (float) a.getAnimatedValue();
        ViewGroup.LayoutParams params = container.modeToggleIndicator.getLayoutParams();
        // The width change is rounded and x is not: from 100 to 200 at fraction 0.25 the width is
        // 125, and x moving from 0 to 80 is 20.
        params.width = startWidth + Math.round(fraction * (endWidth - startWidth));
        container.modeToggleIndicator.setLayoutParams(params);
        View indicator = container.modeToggleIndicator;
        indicator.setTranslationX(startX + (endX - startX) * fraction);
    }
}
