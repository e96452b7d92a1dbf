/*
 * Compile-only stand-in for Material's stroke-inset value that a corner-size operator reads (a private capture in the served class).
 * Only library-internal code that nothing in the app starts uses it.
 */
package shape;

public interface CornerOffset {
    float getOffset();
}
