/*
 * Compile-only stand-in for an unknown library internal.
 * Only library-internal code that nothing in the app starts uses it.
 */
package ne;

public class e_2 {
    public static final e_2 i = new e_2();
}
