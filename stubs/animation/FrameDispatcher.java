/*
 * Compile-only stand-in for a newer androidx.dynamicanimation AnimationHandler internal (the served 1.0.0 has no duration scale): the frame-callback provider that points back at its scheduler.
 * Only library-internal code that nothing in the app starts uses it.
 */
package animation;

public class FrameDispatcher {
    public Object scheduler;
}
