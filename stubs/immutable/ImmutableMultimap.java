/*
 * Compile-only stand-in for a Guava collect internal (package-private in the real library) that
 * the immutable/ copies extend. Only library-internal code that nothing in the app starts uses it.
 */
package immutable;

public abstract class ImmutableMultimap {
    public ImmutableMultimap(int unused) {
    }

    public abstract MapView asMap();
}
