/*
 * Compile-only stand-in for a newer androidx.dynamicanimation AnimationHandler internal (the served 1.0.0 has no duration scale): a one-value holder (here the Choreographer).
 * Only library-internal code that nothing in the app starts uses it.
 */
package holders;

public class ExportHelper {
    public Object value;
}
