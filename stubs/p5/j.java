/*
 * Compile-only stand-in for a Play services base internal holder.
 * Only library-internal code that nothing in the app starts uses it.
 */
package p5;

public class j {
    public Object a_3;
}
