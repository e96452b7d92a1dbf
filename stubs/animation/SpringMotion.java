/*
 * Compile-only stand-in for a newer androidx.dynamicanimation AnimationHandler internal (the served 1.0.0 has no duration scale): a running spring animation.
 * Only library-internal code that nothing in the app starts uses it.
 */
package animation;

import java.util.ArrayList;

public class SpringMotion {
    private static final FrameScheduler frameScheduler = new FrameScheduler();

    public long lastFrameTime;
    public float value;
    public float velocity;
    public boolean endRequested;
    public float pendingPosition = Float.MAX_VALUE;
    public SpringForceModel spring;
    public boolean running;
    public boolean startValueSet;
    public final ArrayList endListeners = new ArrayList();

    public static FrameScheduler getFrameScheduler() {
        return frameScheduler;
    }

    public void setPropertyValue(float value) {
    }
}
