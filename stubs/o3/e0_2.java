/*
 * Compile-only stand-in for a Glide internal: the URI loader.
 * Only library-internal code that nothing in the app starts uses it.
 */
package o3;

public class e0_2 implements p_2 {
    public e0_2(q_2 factory) {
    }
}
