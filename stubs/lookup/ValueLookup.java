/*
 * Compile-only stand-in for a library keyed value table (owner unsure).
 * Only library-internal code that nothing in the app starts uses it.
 */
package lookup;

public final class ValueLookup {
    public static Object get(int key) {
        return null;
    }
}
