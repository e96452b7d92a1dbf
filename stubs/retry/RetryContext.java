/*
 * Compile-only stand-in for datatransport's Uploader as its cleanup critical sections read it (private fields).
 * Only library-internal code that nothing in the app starts uses it.
 */
package retry;

public class RetryContext {
    public Object eventStore;
    public Object metrics;
}
