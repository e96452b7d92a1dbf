/*
 * Compile-only stand-in for Dagger's Preconditions (checkNotNull).
 * Only library-internal code that nothing in the app starts uses it.
 */
package checks;

public final class Preconditions {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
