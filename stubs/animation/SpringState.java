/*
 * Compile-only stand-in for a newer androidx.dynamicanimation AnimationHandler internal (the served 1.0.0 has no duration scale): a spring's value and velocity after a step.
 * Only library-internal code that nothing in the app starts uses it.
 */
package animation;

public class SpringState {
    public float value;
    public float velocity;
}
