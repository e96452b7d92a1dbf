/*
 * Feeds each frame of a float animator into the practice controller's swipe handling: mode 0
 * drives onSwipeDrag and any other mode drives setSwipeOffset.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class PracticeFloatAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final PracticeController owner;

    public PracticeFloatAnimator(PracticeController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator a) {
        switch (this.mode) {
            case 0:
                PracticeController c = this.owner;
                // The animated value must be a Float, or the cast throws.
                float offset = (float) a.getAnimatedValue();
                c.onSwipeDrag(offset);
                break;
            default:
                PracticeController c2 = this.owner;
                float offset2 = (float) a.getAnimatedValue();
                c2.setSwipeOffset(offset2);
                break;
        }
    }
}
