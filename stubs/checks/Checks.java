/*
 * Compile-only stand-in for Dagger's Preconditions (checkNotNull).
 * Only library-internal code that nothing in the app starts uses it.
 */
package checks;

public final class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
