/*
 * Holds the touch-down position and time, with -1 meaning nothing has been recorded yet.
 */
package app.ui;

public final class GestureState {
    public float downX = -1f;
    public float downY = -1f;
    public long downTime = -1L;
}
