/*
 * Compile-only stand-in for Play services' Preconditions (checkNotNull).
 * Only library-internal code that nothing in the app starts uses it.
 */
package s5;

public final class a0_2 {
    public static Object h(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
