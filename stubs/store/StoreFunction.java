/*
 * Compile-only stand-in for datatransport's SQLiteEventStore.Function.
 * Only library-internal code that nothing in the app starts uses it.
 */
package store;

public interface StoreFunction {
    Object apply(Object arg);
}
