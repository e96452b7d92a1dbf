/*
 * Compile-only stand-in for datatransport's EventStore.
 * Only library-internal code that nothing in the app starts uses it.
 */
package store;

public interface JobQueue {
}
