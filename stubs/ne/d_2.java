/*
 * Compile-only stand-in for an unknown library internal.
 * Only library-internal code that nothing in the app starts uses it.
 */
package ne;

public class d_2 {
    public static final d_2 i = new d_2();
}
