/*
 * Compile-only stand-in for Guava's Preconditions.checkNotNull as gRPC calls it.
 * Only library-internal code that nothing in the app starts uses it.
 */
package util;

public final class Checks {
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
