/*
 * Waits for a settle animation to end and then, unless the animation was cancelled, tells
 * PracticeController which phase to enter through onSwipeEnd. Android calls onAnimationEnd after
 * onAnimationCancel, so the ended flag makes the settleAnimator cleanup run once and the cancelled
 * flag blocks the phase change.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listener that dispatches the settle callback to [PracticeController.onSwipeEnd] on end,
 * unless the animator was canceled.
 *
 * <p>On end: marks ended + clears [PracticeController.settleAnimator] held reference, then —
 * only if not canceled — fires onSwipeEnd(phase).<br>
 * On cancel: marks ended + clears held reference only — does NOT fire phase transition.</p>
 */
public final class PhaseAnimatorListener extends AnimatorListenerAdapter {
  public final PracticeController controller;
  public final int phase;
  public boolean ended;
  public boolean cancelled;

  public PhaseAnimatorListener(PracticeController controller, int phase) {
    super();
    this.controller = controller;
    this.phase = phase;
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    cancelled = true;
    if (!ended) {
      ended = true;
      // Clears the reference only while it still points at this animator, so a newer settle
      // animation is kept.
      if (controller.settleAnimator == animator) {
        controller.settleAnimator = null;
      }
    }
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // Clear settleAnimator only when this animator is still the held one.
    if (!ended) {
      ended = true;
      if (controller.settleAnimator == animator) {
        controller.settleAnimator = null;
      }
    }
    if (cancelled) return;
    controller.finishSwipe(phase);
  }
}
