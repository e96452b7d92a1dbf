/*
 * Compile-only stand-in for a Glide internal: a model-loader factory.
 * Only library-internal code that nothing in the app starts uses it.
 */
package o3;

public interface d0_2 {
    p_2 e(w_2 factory);
}
