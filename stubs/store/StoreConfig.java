/*
 * Compile-only stand-in for datatransport's EventStoreConfig as SQLiteEventStore reads it.
 * Only library-internal code that nothing in the app starts uses it.
 */
package store;

public class StoreConfig {
    public int loadBatchSize = 200;
}
