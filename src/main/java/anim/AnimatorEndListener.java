/*
 * End of an animation the practice controller started. Kind 8 is the strip's settle animation:
 * when it ends (or is cancelled) the controller drops it, and the auto-switch timer, which waits
 * for no settle animation, runs again while the page is in the foreground.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.ui.PracticeController;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public AnimatorEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        PracticeController controller = (PracticeController) target;
        if (controller.settleAnimator == animation) {
            controller.settleAnimator = null;
            if (controller.fragment.isResumed()) {
                controller.writingTimer.start();
            }
        }
    }
}
