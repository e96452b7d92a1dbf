/*
 * Compile-only stand-in for a Guava collect internal (package-private in the real library) that
 * the immutable/ copies extend. Only library-internal code that nothing in the app starts uses it.
 */
package immutable;

public abstract class ImmutableListBase {
    public ImmutableListBase(int unused, int unused2) {
    }

    public abstract Object get(int index);
}
