/*
 * Frame layout that lets a pinch and a one-finger drag act on a child view set through
 * setTargetView. onInterceptTouchEvent claims every multi-finger event, and single-finger events
 * once scaleFactor is above 1.01, so those reach onTouchEvent instead of the children.
 * onTouchEvent always feeds the ScaleGestureDetector first. While a scale is in progress it stops
 * there; otherwise it follows one active pointer and adds each move's delta to the target view's
 * translation. lastTouchX, lastTouchY and activePointerId carry that state from one event to the
 * next.
 */
package com.norrofen.lianzi.writing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.PinchScaleListener;

public class PinchZoomLayout extends FrameLayout {
    /**
     * May stay null; moves are then still tracked, but nothing is translated.
     */
    public View targetView; // Reference to the child view
    public final ScaleGestureDetector scaleDetector;

    public float lastTouchX, lastTouchY;
    /**
     * Starts at 1 and is not changed in this class; the intercept and drag checks compare it
     * against 1.01, so a value at or just above 1 counts as not zoomed.
     */
    public float scaleFactor = 1.f;
    /**
     * INVALID_POINTER_ID means no pointer is tracked; ACTION_MOVE only drags when findPointerIndex
     * gives a non-negative index for this id.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID; // Variable to hold the pointer ID

    public PinchZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The detector's listener is built with a reference to this layout.
        scaleDetector = new ScaleGestureDetector(context, new PinchScaleListener(this));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Check if the event is a multi-touch gesture
        if (ev.getPointerCount() >= 2) {
            return true; // Intercept the event for multi-touch
        }

        // Allow single-touch events only if the view is already zoomed in
        return scaleFactor > 1.01f; // Allow drag if the view is zoomed in
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Every event goes to the detector first, drags included, so it sees the whole pointer
        // sequence it needs to recognise a pinch.
        scaleDetector.onTouchEvent(ev);

            // 如果正在缩放，交给ScaleDetector处理
            if (scaleDetector.isInProgress()) {
                // Drag handling is skipped during a pinch so the same fingers do not also pan the
                // view.
                return true;
            }
                // 否则判断拖动手势
                switch (ev.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Index 0 is the only pointer on ACTION_DOWN. Its id is saved rather than
                        // its index, because indices shift as fingers come and go.
                        activePointerId = ev.getPointerId(0); // Get the first pointer ID
                        // Store the initial touch position and active pointer ID
                        lastTouchX = ev.getX();
                        lastTouchY = ev.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // DRAG
                        if (scaleFactor > 1.01f) {

                            // Handle translation
                            final int pointerIndex = ev.findPointerIndex(activePointerId);
                            // Check if the pointer index is valid
                            if (pointerIndex >= 0) {
                                float x = ev.getX(pointerIndex);
                                float y = ev.getY(pointerIndex);
                                // Calculate the distance moved
                                float dx = x - lastTouchX;
                                float dy = y - lastTouchY;

                                if (targetView != null) {
                                    // Get the current translation of the child view
                                    float newTranslateX = targetView.getTranslationX() + dx;
                                    float newTranslateY = targetView.getTranslationY() + dy;

                                    // Apply the translation directly to the child view
                                    targetView.setTranslationX(newTranslateX);
                                    targetView.setTranslationY(newTranslateY);
                                }
                                // Moving the reference point after every move makes each delta
                                // incremental instead of measured from touch-down.
                                lastTouchX = ev.getX(pointerIndex);
                                lastTouchY = ev.getY(pointerIndex);
                            }
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        // ACTION_UP falls through into ACTION_CANCEL so both clear the active
                        // pointer; performClick runs only for the up.
                        super.performClick();
                    case MotionEvent.ACTION_CANCEL:
                        activePointerId = MotionEvent.INVALID_POINTER_ID;
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        // Handle pointer up for multi-touch
                        int pointerIndex = ev.getActionIndex();
                        int pointerId = ev.getPointerId(pointerIndex);
                        if (pointerId == activePointerId) {
                            // Select a new pointer
                            int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
                            // Covers the case where the lifting pointer was the only one, which
                            // leaves no replacement.
                            if (newPointerIndex < ev.getPointerCount()) {
                                activePointerId = ev.getPointerId(newPointerIndex);
                                lastTouchX = ev.getX(newPointerIndex);
                                lastTouchY = ev.getY(newPointerIndex);
                            } else {
                                activePointerId = MotionEvent.INVALID_POINTER_ID; // No more active pointers
                            }
                        } else {
                            // The pinch's moves skipped the drag, so the finger that stays takes
                            // its reference point from here.
                            int activeIndex = ev.findPointerIndex(activePointerId);
                            if (activeIndex >= 0) {
                                lastTouchX = ev.getX(activeIndex);
                                lastTouchY = ev.getY(activeIndex);
                            }
                        }
                        break;
                }

        // Returns true for every action, so the rest of the gesture keeps arriving here.
        return true;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

}
