/*
 * Each frame of a strip slide moves the floating copy of a character from its start state to its
 * end state through PracticeController.applyTextState.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PracticeController controller;
    public final TextView overlay;
    public final CharSlotState start;
    public final CharSlotState end;
    public final float startAlpha;
    public final float endAlpha;

    public SlideUpdateListener(PracticeController controller, TextView overlay, CharSlotState start,
            CharSlotState end, float startAlpha, float endAlpha) {
        this.controller = controller;
        this.overlay = overlay;
        this.start = start;
        this.end = end;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        PracticeController.applyTextState(overlay, start, end, animation.getAnimatedFraction(), startAlpha, endAlpha);
    }
}
