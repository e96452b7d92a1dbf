/*
 * Compile-only stand-in for datatransport's ClientHealthMetricsStore.
 * Only library-internal code that nothing in the app starts uses it.
 */
package store;

public interface MetricsRecorder {
}
