/*
 * Compile-only stand-in for a Glide internal: the multi-model loader factory.
 * Only library-internal code that nothing in the app starts uses it.
 */
package o3;

public class w_2 {
}
