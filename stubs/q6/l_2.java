/*
 * Compile-only stand-in for a Play services tasks internal completion-listener holder.
 * Only library-internal code that nothing in the app starts uses it.
 */
package q6;

public class l_2 {
    public final Object c = new Object();
    public Object d;
}
