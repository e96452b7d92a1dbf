/*
 * Finishes one of several animations, chosen by variant. For PracticeController targets it drops
 * charAnimator or transitionSet and clears the matching overlays or transition views. For an n_2
 * owner it settles that owner once its z animator stops. A cancelled run delivers both cancel and
 * end, so finished makes the PracticeController cleanup run once; that flag is never reset on that
 * path, so each such listener serves a single run.
 */
package app.ui;

import a2.n_2;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Shared animator listener.
 *
 * <p>variant selects what happens on completion:
 *   0 and 2 = clear [PracticeController.charAnimator] and its overlays,
 *   1 = clear [PracticeController.transitionSet] and its views,
 *   3 = show/hide animator of an a2.n_2 instance.</p>
 */
public final class SwitchingAnimatorListener extends AnimatorListenerAdapter {
  public final int variant;
  public final Object target;
  public boolean finished;

  public SwitchingAnimatorListener(PracticeController controller, int variant) {
    super();
    this.variant = variant;
    this.target = controller;
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    // For n_2 owners a cancel only sets finished, which the following onAnimationEnd reads and
    // resets, so the listener stays usable for the next run.
    if (variant != 0 && variant != 1 && variant != 2) {
      // Only remember the cancellation; onAnimationEnd consumes it.
      finished = true;
      return;
    }
    if (finished) return;
    finished = true;
    PracticeController controller = (PracticeController) target;

    if (variant == 0) {
      if (controller.charAnimator == animator) {
        controller.charAnimator = null;
      }
      controller.clearOverlays();
    } else if (variant == 1) {
      if (controller.transitionSet == animator) {
        controller.transitionSet = null;
      }
      controller.clearTransitionViews();
    } else {
      if (controller.charAnimator == animator) {
        controller.charAnimator = null;
      }
      controller.clearOverlays();
    }
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    if (variant != 0 && variant != 1 && variant != 2) {
      n_2 owner = (n_2) target;
      if (finished) {
        finished = false;
        return;
      }
      float value = (Float) owner.z.getAnimatedValue();
      // A final value of 0 sets A to 0 and calls g(0); any other value sets A to 2 and invalidates
      // s.
      if (value == 0.0F) {
        owner.A = 0;
        owner.g(0);
      } else {
        owner.A = 2;
        owner.s.invalidate();
      }
      return;
    }
    if (finished) return;
    finished = true;
    PracticeController controller = (PracticeController) target;

    if (variant == 0) {
      if (controller.charAnimator == animator) {
        controller.charAnimator = null;
      }
      controller.clearOverlays();
    } else if (variant == 1) {
      if (controller.transitionSet == animator) {
        controller.transitionSet = null;
      }
      controller.clearTransitionViews();
    } else {
      if (controller.charAnimator == animator) {
        controller.charAnimator = null;
      }
      controller.clearOverlays();
    }
  }

  /**
   * Variant 3 selects the n_2 path in both callbacks.
   */
  public SwitchingAnimatorListener(n_2 owner) {
    super();
    this.variant = 3;
    this.target = owner;
    this.finished = false;
  }
}
