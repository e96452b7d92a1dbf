/*
 * Compile-only stand-in for a material BottomSheetBehavior internal holder (behaviour, gesture flag).
 * Only library-internal code that nothing in the app starts uses it.
 */
package b2;

public class j {
    public Object b;
    public boolean a;
}
