/*
 * Handles touches on one character cell of the practice text strip. A horizontal drag past the
 * touch slop scrolls the strip, and releasing it snaps to a nearby character with a fling-aware
 * animation. A tap instead jumps straight to the tapped character. All gesture state (touchDownX,
 * dragOffset, isTransitioning, the velocity tracker and settleAnimator) lives on the shared
 * PracticeController, so the listeners on all cells cooperate, and offset is this cell's position
 * from the window start. A DOWN must come first, because it stops running animations, resets the
 * swipe and creates the tracker that MOVE and UP feed.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;


public final class PageSwipeTouchListener implements View.OnTouchListener {

    public final PracticeController controller;
    public final int offset;

    public PageSwipeTouchListener(PracticeController controller, int offset) {
        this.controller = controller;
        this.offset = offset;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int[] buf = controller.tmpLocation;
        androidx.fragment.app.Fragment fragment = controller.fragment;
        WritingTimer runner = controller.writingTimer;
        String fullText = controller.sourceText;

        // With no text there is nothing to scroll or pick, so the event is not consumed.
        if (fullText == null || fullText.isEmpty()) {
            return false;
        }

        float rawX;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                runner.stop();
                // Any running character animation, transition or settle animation is stopped, so
                // the new gesture starts from a still strip.
                controller.cancelCharAnimation();
                controller.cancelTransition();
                controller.cancelSettle();
                controller.resetSwipe();
                { View strip = controller.textStrip;
                    // X is taken relative to the strip's on-screen left edge when there is a
                    // strip, or as raw screen X otherwise. MOVE uses the same rule, so the two
                    // values can be subtracted.
                    if (strip == null) {
                        rawX = event.getRawX();
                    } else {
                        strip.getLocationOnScreen(buf);
                        rawX = event.getRawX() - buf[0];
                    } }
                controller.touchDownX = rawX;
                controller.dragOffset = 0f;
                controller.isTransitioning = false;
                // Any tracker left over from an earlier gesture is recycled before a new one is
                // obtained.
                controller.recycleVelocityTracker();
                controller.velocityTracker = VelocityTracker.obtain();
                controller.velocityTracker.addMovement(event);
                // Returning true on DOWN is what makes the view receive the later MOVE and UP
                // events.
                return true;

            case MotionEvent.ACTION_MOVE:
                android.view.VelocityTracker vt = controller.velocityTracker;
                if (vt != null) {
                    vt.addMovement(event);
                }
                final float dragOffset;
                { View strip = controller.textStrip;
                    if (strip == null) {
                        rawX = event.getRawX();
                    } else {
                        strip.getLocationOnScreen(buf);
                        rawX = event.getRawX() - buf[0];
                    } }
                dragOffset = rawX - controller.touchDownX;
                // A drag becomes a swipe only once it passes touchSlop, and the parent is then
                // told not to intercept. Example: with a slop of 16, a 10 px move does nothing and
                // a 20 px move starts the swipe.
                if (!controller.isTransitioning
                        && Math.abs(dragOffset) > (float) controller.touchSlop) {
                    controller.isTransitioning = true;
                    if (view.getParent() != null) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (controller.isTransitioning) {
                    controller.onSwipeDrag(dragOffset);
                    return true;
                }
                // Moves below the slop are still consumed, so the UP arrives here and can count as
                // a tap.
                return true;

            case MotionEvent.ACTION_UP:
                android.view.VelocityTracker vt2 = controller.velocityTracker;
                if (vt2 != null) {
                    vt2.addMovement(event);
                    // Velocity is computed in pixels per second.
                    vt2.computeCurrentVelocity(1000);
                }
                // Interception is given back to the parent on every UP, whether or not a swipe
                // happened.
                if (view.getParent() != null) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }

                if (controller.isTransitioning) {
                    android.view.VelocityTracker vt3 = controller.velocityTracker;
                    float vx = vt3 != null ? vt3.getXVelocity() : 0f;
                    int minVelocity = controller.minFlingVelocity;
                    int currentIndex = controller.resolveCurrentIndex();
                    // Without a valid current index or slot width, the strip simply springs back.
                    if (currentIndex < 0) {
                        controller.settleSwipe();
                    } else {
                        int cellWidth = controller.getSlotSpacing();
                        if (cellWidth == 0) {
                            controller.settleSwipe();
                        } else {
                            // dragOffset is read as the strip's current drag offset, so dragging
                            // left (negative) gives positive slots. Example: an offset of -130
                            // with a cell width of 100 gives 1.3, which rounds to 1 slot forward.
                            float projectedSlots = -controller.dragOffset / (float) cellWidth;
                            int distanceSteps = Math.round(projectedSlots);
                            int flingSteps = 0;
                            // Speed above minFlingVelocity adds up to 5 extra slots, and negative
                            // vx (leftward) means forward. Example: with min 50, vx -2550 and cell
                            // 100, the excess is 2500, giving 2500*0.12/100 = 3 steps forward.
                            if (cellWidth > 0 && Math.abs(vx) >= (float) minVelocity) {
                                float excessVelocity = Math.max(0f, Math.abs(vx) - (float) minVelocity);
                                float projectedBoost = excessVelocity * 0.12f / (float) cellWidth;
                                flingSteps = Math.min(5, Math.round(projectedBoost));
                                if (flingSteps != 0) {
                                    flingSteps = vx < 0f ? flingSteps : -flingSteps;
                                }
                            }
                            int slotOffset = distanceSteps;
                            // A fling against the dragged direction is dropped, so the distance
                            // already dragged decides.
                            if (slotOffset != 0 && flingSteps != 0
                                    && Integer.signum(slotOffset) != Integer.signum(flingSteps)) {
                                flingSteps = 0;
                            }
                            slotOffset += flingSteps;
                            // A quick flick that neither dragged half a slot nor earned a fling
                            // step still moves one slot in the fling direction.
                            if (slotOffset == 0 && distanceSteps == 0
                                    && Math.abs(vx) >= (float) minVelocity) {
                                slotOffset = vx < 0f ? 1 : -1;
                            }
                            int targetIndex = currentIndex;
                            if (slotOffset != 0) {
                                int direction = Integer.signum(slotOffset);
                                // Each step goes through findNextWritingChar, so spaces are
                                // skipped, and the walk stops early at either end of the text.
                                for (int slotStep = 0; slotStep < Math.abs(slotOffset); slotStep++) {
                                    int nextIndex = controller.findNextWritingChar(targetIndex, direction, false);
                                    if (nextIndex < 0) {
                                        break;
                                    }
                                    targetIndex = nextIndex;
                                }
                            }
                            if (targetIndex == currentIndex) {
                                controller.settleSwipe();
                            } else {
                                // appliedSlots counts the signed non-space steps from currentIndex
                                // to targetIndex, and that count sets the animation's target
                                // offset.
                                int appliedSlots = 0;
                                if (currentIndex != targetIndex) {
                                    int scanDirection = Integer.signum(targetIndex - currentIndex);
                                    for (int scanned = currentIndex; scanned != targetIndex; ) {
                                        int nextIndex = controller.findNextWritingChar(scanned, scanDirection, false);
                                        if (nextIndex < 0) {
                                            break;
                                        }
                                        scanned = nextIndex;
                                        appliedSlots += scanDirection;
                                    }
                                }
                                if (appliedSlots == 0) {
                                    controller.settleSwipe();
                                } else {
                                    float targetOffset = -((float) appliedSlots) * (float) cellWidth;
                                    runner.stop();
                                    float startOffset = controller.dragOffset;
                                    float distance = targetOffset - startOffset;
                                    // When less than one pixel is left to move, the strip jumps
                                    // and finishes at once instead of animating.
                                    if (Math.abs(distance) < 1.0f) {
                                        controller.onSwipeDrag(targetOffset);
                                        controller.finishSwipe(currentIndex);
                                    } else {
                                        // Only one settle animation exists at a time, so an older
                                        // one is cancelled first.
                                        if (controller.settleAnimator != null) {
                                            controller.settleAnimator.cancel();
                                            controller.settleAnimator = null;
                                        }
                                        controller.settleAnimator =
                                                ValueAnimator.ofFloat(startOffset, targetOffset);
                                        // The duration starts at 150 ms, adds 72 ms per slot,
                                        // loses up to 90 ms for fast flings (the full 90 ms at 18
                                        // times minFlingVelocity) and is clamped to 140–460 ms.
                                        // Example: 2 slots, min 50 and vx 450 give a base of 294,
                                        // a norm of 0.5 and a boost of 45, so 249 ms.
                                        long durationMs;
                                        if (cellWidth > 0) {
                                            float slotDistance = Math.abs(distance) / (float) cellWidth;
                                            long base = 150 + Math.round(slotDistance * 72f);
                                            float velocityNorm = minVelocity > 0
                                                    ? Math.min(1f, Math.abs(vx) / ((float) minVelocity * 18f))
                                                    : 0f;
                                            long velocityBoost = Math.round(velocityNorm * 90f);
                                            durationMs = Math.max(140, Math.min(460, base - velocityBoost));
                                        } else {
                                            durationMs = 140;
                                        }
                                        controller.settleAnimator.setDuration(durationMs);
                                        controller.settleAnimator.setInterpolator(
                                                new android.view.animation.DecelerateInterpolator());
                                        controller.settleAnimator.addUpdateListener(
                                                new PracticeFloatAnimator(controller, 0));
                                        // The end listener is given the index the swipe started
                                        // from.
                                        controller.settleAnimator.addListener(new PhaseAnimatorListener(controller, currentIndex));
                                        controller.settleAnimator.start();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Without a swipe, UP counts as a tap. The tapped text index is the window
                    // start for the current index (or for 0 when there is none) plus offset, so a
                    // start of 10 and offset 3 give index 13.
                    if (view.isClickable()) {
                        view.performClick();
                    }
                    int currentStart = controller.getWindowStart(Math.max(0, controller.resolveCurrentIndex()));
                    int charIdx = currentStart + offset;
                    String currentText = controller.sourceText;
                    if (currentText != null && !currentText.isEmpty() && charIdx >= 0 && charIdx < controller.sourceText.length()) {
                        int currentIdx = controller.resolveCurrentIndex();
                        // Tapping the current character or a non-writing character does nothing.
                        // Otherwise animations are cleared, and navigateTo gets the sign of the
                        // jump as the direction.
                        if (charIdx != currentIdx && PracticeController.isWritingChar(controller.sourceText.charAt(charIdx))) {
                            controller.cancelCharAnimation();
                            controller.cancelTransition();
                            controller.cancelSettle();
                            controller.resetSwipe();
                            controller.navigateTo(currentIdx, charIdx,
                                    Integer.signum(charIdx - currentIdx));
                        }
                    }
                }
                // This cleanup runs for swipes and taps alike. Clearing isTransitioning lets
                // WritingTimerTask's auto-switch run again.
                controller.recycleVelocityTracker();
                controller.isTransitioning = false;
                // runner.start() is skipped while a settle animation exists, which is the same
                // settleAnimator condition the timer task waits on.
                if (fragment.isResumed()) {
                    if (controller.settleAnimator == null) {
                        runner.start();
                    }
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
                if (view.getParent() != null) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // A cancelled gesture always springs back and never navigates.
                controller.settleSwipe();
                controller.recycleVelocityTracker();
                controller.isTransitioning = false;
                if (fragment.isResumed()) {
                    if (controller.settleAnimator == null) {
                        runner.start();
                    }
                }
                return true;

            default:
                // Other actions, such as extra pointers, are not consumed.
                return false;
        }
    }
}
