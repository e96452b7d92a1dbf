/*
 * One touch point and the time of its event. The no-argument form marks all three unset with -1,
 * while the int form leaves them at 0.
 */
package app.ui;

public final class TouchSample {
    public float x;
    public float y;

    public float time;

    public TouchSample() {
        x = -1f;
        y = -1f;
        time = -1f;
    }

    public TouchSample(int i) {
    }
}
