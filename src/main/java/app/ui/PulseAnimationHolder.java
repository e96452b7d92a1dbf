/*
 * Pairs a target view with its ValueAnimator and a pulse index that starts at -1.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * 动画 ValueAnimator 及其目标 View
 */
public final class PulseAnimationHolder {
    public final View target;
    public ValueAnimator animator;
    public int pulseIndex = -1;

    public PulseAnimationHolder(View target) {
        this.target = target;
    }
}
