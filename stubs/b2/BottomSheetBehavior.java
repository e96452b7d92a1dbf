/*
 * Compile-only stand-in for material BottomSheetBehavior's private inset state and peek-height update, as its window-insets callback uses them.
 * Only library-internal code that nothing in the app starts uses it.
 */
package b2;

public class BottomSheetBehavior {
    public int w;
    public int v;
    public int m;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;

    public void P() {
    }
}
