/*
 * Compile-only stand-in for gRPC's Deadline.Ticker.
 * Only library-internal code that nothing in the app starts uses it.
 */
package channel;

public class Ticker {
}
