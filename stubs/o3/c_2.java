/*
 * Compile-only stand-in for a Glide internal: a wrapping model loader.
 * Only library-internal code that nothing in the app starts uses it.
 */
package o3;

public class c_2 implements p_2 {
    public c_2(int kind, a0_2 inner) {
    }
}
