/*
 * Compile-only stand-in for constraintlayout-core's SolverVariable (goal strength vector).
 * Only library-internal code that nothing in the app starts uses it.
 */
package x;

public class g_2 {
    public float[] h = new float[9];
}
