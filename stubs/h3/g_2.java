/*
 * Compile-only stand-in for a Glide internal: load options.
 * Only library-internal code that nothing in the app starts uses it.
 */
package h3;

public class g_2 {
}
