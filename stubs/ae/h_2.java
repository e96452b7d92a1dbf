/*
 * Compile-only stand-in for a Kotlin stdlib internal as the OkHttp 4 copy calls it.
 * Only library-internal code that nothing in the app starts uses it.
 */
package ae;

public final class h_2 {
    public static void c(Object value) {
    }

    public static String k(Object value, String prefix) {
        return prefix + value;
    }
}
