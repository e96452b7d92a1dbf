/*
 * Compile-only stand-in for a newer androidx.dynamicanimation AnimationHandler internal (the served 1.0.0 has no duration scale): the spring force.
 * Only library-internal code that nothing in the app starts uses it.
 */
package animation;

public class SpringForceModel {
    public double finalPosition;
    public double velocityThreshold;
    public double valueThreshold;

    public SpringState updateValues(double value, double velocity, long elapsedMillis) {
        SpringState state = new SpringState();
        state.value = (float) value;
        state.velocity = (float) velocity;
        return state;
    }
}
