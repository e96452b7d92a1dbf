/*
 * Compile-only stand-in for PerfMark.
 * Only library-internal code that nothing in the app starts uses it.
 */
package hc;

public final class b_2 {
    public static a_2 a = new a_2();

    public static void c() {
    }
}
