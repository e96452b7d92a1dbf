package com.norrofen.lianzi.writing;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** The stroke the writing tests draw, as a finger does. */
final class Strokes {
    private Strokes() {
    }

    /** Writes one stroke from (40, 40) to (110, 82) on the canvas the view shows. */
    static void write(FingerDrawView drawView) {
        View canvas = drawView.getChildAt(0).getVisibility() == View.VISIBLE ? drawView.getChildAt(0) : drawView.getChildAt(1);
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        for (int i = 1; i < 8; i++) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 40 + i * 10, 40 + i * 6, 0));
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 110, 82, 0));
    }
}
