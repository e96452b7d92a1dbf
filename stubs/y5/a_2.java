/*
 * Compile-only stand-in for Guava's package-private CollectPreconditions.
 * Only library-internal code that nothing in the app starts uses it.
 */
package y5;

public final class a_2 {
    public static void f(Object key, Object value) {
    }
}
