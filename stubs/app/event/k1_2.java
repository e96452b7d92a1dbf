/*
 * Compile-only stand-in for a Play services base internal holder.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.event;

public class k1_2 {
    public Object b_3;
}
