/*
 * Compile-only stand-in for a Glide internal: a data fetcher.
 * Only library-internal code that nothing in the app starts uses it.
 */
package i3;

public interface e_2 {
}
