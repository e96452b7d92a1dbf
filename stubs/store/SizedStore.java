/*
 * Compile-only stand-in for a library store with a fixed initial capacity (owner unsure).
 * Only library-internal code that nothing in the app starts uses it.
 */
package store;

public class SizedStore implements Store {
    public final int capacity;

    public SizedStore(int capacity) {
        this.capacity = capacity;
    }
}
