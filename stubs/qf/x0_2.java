/*
 * Compile-only stand-in for Cronet's JavaUrlRequest internals (redirect follow).
 * Only library-internal code that nothing in the app starts uses it.
 */
package qf;

public class x0_2 {
    public Object m;
    public Object p;

    public void d(Object task, String name) {
    }
}
