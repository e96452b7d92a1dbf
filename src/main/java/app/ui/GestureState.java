/*
 * Holds the touch-down position and time, with -1 meaning nothing has been recorded yet.
 */
package app.ui;

public final class GestureState {
    public float x = -1f;
    public float y = -1f;
    public long time = -1L;
}
