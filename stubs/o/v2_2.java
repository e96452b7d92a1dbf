/*
 * Compile-only stand-in for an appcompat internal value holder (copied by its copy constructor).
 * Only library-internal code that nothing in the app starts uses it.
 */
package o;

public class v2_2 {
    public v2_2(v2_2 source) {
    }
}
