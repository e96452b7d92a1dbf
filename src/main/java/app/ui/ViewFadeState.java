/*
 * Pairs one view with an int state, starting at -1, and an animator field left null until set.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewFadeState {
    public int state = -1;
    public ValueAnimator animator;
    public final View view;

    public ViewFadeState(View view) {
        this.view = view;
    }
}
