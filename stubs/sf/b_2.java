/*
 * Compile-only stand-in for an androidx.webkit internal static helper (checkNotNull).
 * Only library-internal code that nothing in the app starts uses it.
 */
package sf;

public final class b_2 {
    public static Object i(Class type, Object handler) {
        return handler;
    }

    public static Object r(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
