/*
 * Compile-only stand-in for a Glide internal: a model loader.
 * Only library-internal code that nothing in the app starts uses it.
 */
package o3;

public interface p_2 {
}
