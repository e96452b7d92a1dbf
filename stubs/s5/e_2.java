/*
 * Compile-only stand-in for a Google Play services interface the merged class implements (no member is called).
 * Only library-internal code that nothing in the app starts uses it.
 */
package s5;

public interface e_2 {
}
