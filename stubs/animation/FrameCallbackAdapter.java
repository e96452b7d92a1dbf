/*
 * Compile-only stand-in for a newer androidx.dynamicanimation AnimationHandler internal (the served 1.0.0 has no duration scale): the Choreographer frame callback that runs a runnable.
 * Only library-internal code that nothing in the app starts uses it.
 */
package animation;

import android.view.Choreographer;

public class FrameCallbackAdapter implements Choreographer.FrameCallback {
    private final Runnable runnable;

    public FrameCallbackAdapter(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
