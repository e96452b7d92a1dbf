/*
 * Routes touch events to one of three handlers chosen by kind: a delegated handler, a timed call
 * on g8.k_2, or horizontal swipe paging in a font preview. The preview branch keeps its gesture
 * state on the fragment (the start point and previewReady), so one gesture's events must arrive in
 * order: DOWN, then any MOVEs, then UP or CANCEL. While a horizontal drag is active, it asks the
 * parent not to intercept events, so scrolling containers do not take over the swipe.
 */
package ads.response.parse;

import ads_mobile_sdk.jy;
import ads_mobile_sdk.tn2;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ViewAnimator;

import com.norrofen.lianzi.font.FontPreviewFragment;

public final class TouchDispatcher implements View.OnTouchListener {
    /**
     * Kinds 0 and 1 pick specific branches; any other value is the preview branch, so target must
     * then be a FontPreviewFragment.
     */
    public TouchDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch(kind) {
            case 0:
                return jy.a((tn2)target, view, event);
            case 1: {
                g8.k_2 delegate = (g8.k_2)target;
                // Only ACTION_UP (1) is acted on, and false is always returned, so the view still
                // runs its own touch handling.
                if (event.getAction() == 1) {
                    long now = SystemClock.uptimeMillis();
                    long lastTime = delegate.o;
                    // m stays true during t() only when this up comes within 300 ms of the
                    // previous one; for example, ups at 1000 and 1200 keep it true, while ups at
                    // 1000 and 1400 clear it. A negative gap also clears it.
                    if (now - lastTime < 0L || now - lastTime > 300L) {
                        delegate.m = false;
                    }

                    delegate.t();
                    // Afterwards m is left true and the current time is stored for the next
                    // comparison.
                    delegate.m = true;
                    delegate.o = SystemClock.uptimeMillis();
                }

                return false;
            }
            default: {
                FontPreviewFragment fragment = (FontPreviewFragment)target;
                // Masked action values: 0 is DOWN, 1 is UP, 2 is MOVE and 3 is CANCEL.
                int actionMasked = event.getActionMasked();
                if (actionMasked != 0) {
                    if (actionMasked != 1) {
                        if (actionMasked != 2) {
                            // Cancel ends any drag and lets the parent intercept events again.
                            if (actionMasked == 3) {
                                fragment.previewReady = false;
                                ViewParent parent = view.getParent();
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }

                                return false;
                            } else {
                                return false;
                            }
                        } else {
                            float deltaX = event.getX() - fragment.touchStartX;
                            float deltaY = event.getY() - fragment.touchStartY;
                            // A drag starts once horizontal movement exceeds touchSlop and is
                            // larger than vertical movement; for example, with a slop of 16, dx 20
                            // and dy 5 starts a drag, but dx 20 and dy 25 does not, which leaves
                            // vertical scrolling to the parent.
                            if (!fragment.previewReady && Math.abs(deltaX) > (float)fragment.touchSlop && Math.abs(deltaX) > Math.abs(deltaY)) {
                                fragment.previewReady = true;
                                ViewParent parent = view.getParent();
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(true);
                                }

                                return true;
                            } else if (fragment.previewReady) {
                                ViewParent parent = view.getParent();
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(true);
                                }

                                return true;
                            } else {
                                return false;
                            }
                        }
                    } else if (fragment.previewReady) {
                        // An up that ends a drag changes page only when the horizontal distance
                        // reaches minSwipe and is larger than the vertical distance.
                        float deltaX = event.getX() - fragment.touchStartX;
                        float deltaY = event.getY() - fragment.touchStartY;
                        // minSwipe is the larger of dpToPx(48) and twice the slop; for example, if
                        // dpToPx(48) gives 96 and the slop is 16, minSwipe is 96.
                        int minSwipe = Math.max(fragment.dpToPx(48), fragment.touchSlop * 2);
                        boolean handled;
                        // A horizontal swipe long enough moves to the next or previous page
                        if (!(Math.abs(deltaX) <= Math.abs(deltaY)) && !(Math.abs(deltaX) < (float)minSwipe)) {
                            ViewAnimator flipper = fragment.previewFlipper;
                            // A leftward swipe (negative dx) moves to the next child and a
                            // rightward one to the previous child, starting from index 0 when
                            // there is no flipper; the result of showPreviewPage becomes the
                            // return value.
                            handled = fragment.showPreviewPage((flipper == null ? 0 : flipper.getDisplayedChild()) + (deltaX < 0.0F ? 1 : -1), true);
                        } else {
                            handled = false;
                        }

                        // Every up resets the drag state, so the next gesture starts fresh.
                        fragment.previewReady = false;
                        ViewParent parent = view.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(false);
                        }

                        return handled;
                    } else {
                        // An up with no drag is treated as a tap, and performClick is invoked for
                        // it.
                        view.performClick();
                        fragment.previewReady = false;
                        ViewParent parent = view.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(false);
                        }

                        return false;
                    }
                } else {
                    // DOWN records the start point and clears the drag flag; returning true claims
                    // the gesture, so its later events reach this listener.
                    fragment.touchStartX = event.getX();
                    fragment.touchStartY = event.getY();
                    fragment.previewReady = false;
                    return true;
                }
            }
        }
    }

    public final int kind;
    public final Object target;
}
