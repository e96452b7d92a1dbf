/*
 * The no-argument form marks pivot and scale unset with -1, while the int form leaves all three at
 * 0.
 */
package app.ui;

public final class ScaleState {
    public float pivotX;
    public float pivotY;

    public float scale;

    public ScaleState() {
        pivotX = -1f;
        pivotY = -1f;
        scale = -1f;
    }

    public ScaleState(int i) {
    }
}
