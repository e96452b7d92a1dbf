/*
 * Moves a view between two rectangles while a ValueAnimator runs, by laying it out directly at
 * bounds interpolated from startRect to endRect. The animator must produce Float values, normally
 * a fraction from 0 to 1, and both mode branches do the same work. Because layout is called
 * directly, a later layout pass of the parent can place the view elsewhere.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

public final class BoundsAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final Rect startRect;
    public final Rect endRect;
    public final View target;


    public BoundsAnimatorUpdateListener(androidx.fragment.app.Fragment host, Rect start, Rect end, View target, int mode) {
        this.mode = mode;
        this.startRect = start;
        this.endRect = end;
        this.target = target;
    }

    // Lays the target out between the start and end bounds by the animated fraction
    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (mode) {
            default: {
                // Each edge moves linearly, as in left = start.left + round((end.left -
                // start.left) * fraction); an edge going from 0 to 100 sits at 25 when fraction is
                // 0.25.
                float fraction = (Float) animator.getAnimatedValue();
                Rect start = this.startRect;
                int left = start.left;
                Rect end = this.endRect;
                left += Math.round((float) (end.left - left) * fraction);
                int top = start.top;
                top += Math.round((float) (end.top - top) * fraction);
                int right = start.right;
                right += Math.round((float) (end.right - right) * fraction);
                int bottom = start.bottom;
                Rect rect = new Rect(left, top, right, bottom + Math.round((float) (end.bottom - bottom) * fraction));
                // layout skips measuring, so the target takes the interpolated rectangle's size on
                // every frame.
                this.target.layout(rect.left, rect.top, rect.right, rect.bottom);
                return;
            }

            case 0: {
                float fraction = (Float) animator.getAnimatedValue();
                Rect start = this.startRect;
                int left = start.left;
                Rect end = this.endRect;
                left += Math.round((float) (end.left - left) * fraction);
                int top = start.top;
                top += Math.round((float) (end.top - top) * fraction);
                int right = start.right;
                right += Math.round((float) (end.right - right) * fraction);
                int bottom = start.bottom;
                Rect rect = new Rect(left, top, right, bottom + Math.round((float) (end.bottom - bottom) * fraction));
                this.target.layout(rect.left, rect.top, rect.right, rect.bottom);
            }
        }

    }
}
