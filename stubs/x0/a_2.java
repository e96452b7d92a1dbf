/*
 * Compile-only stand-in for androidx.core's AutoScrollHelper.ClampedScroller internals (private fields).
 * Only library-internal code that nothing in the app starts uses it.
 */
package x0;

public class a_2 {
    public long e;
    public long f;
    public long g;
    public float h;
    public int i;
    public float d;

    public float a(long now) {
        return 0f;
    }
}
