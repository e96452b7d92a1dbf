/*
 * Compile-only stand-in for a Glide internal: a model-loader registry part.
 * Only library-internal code that nothing in the app starts uses it.
 */
package o3;

public class a0_2 {
    public a0_2(int kind) {
    }
}
