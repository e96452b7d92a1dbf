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
                c.onSwipeDrag((float) a.getAnimatedValue());
                break;
            default:
                PracticeController c2 = this.owner;
                c2.setSwipeOffset((float) a.getAnimatedValue());
                break;
        }
    }
}
