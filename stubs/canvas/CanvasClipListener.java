/*
 * Compile-only stand-in for a library clip counter (owner unsure).
 * Only library-internal code that nothing in the app starts uses it.
 */
package canvas;

public class CanvasClipListener {
    public int clipCount;
}
