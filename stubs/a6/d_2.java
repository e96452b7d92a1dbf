/*
 * Compile-only stand-in for material ViewUtils.RelativePadding.
 * Only library-internal code that nothing in the app starts uses it.
 */
package a6;

public class d_2 {
    public int a;
    public int b;
    public int c;
}
