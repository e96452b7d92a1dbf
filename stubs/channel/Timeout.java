/*
 * Compile-only stand-in for gRPC's Deadline.
 * Only library-internal code that nothing in the app starts uses it.
 */
package channel;

public class Timeout {
    public static final Ticker SYSTEM_TICKER = new Ticker();

    public Timeout(long nanos) {
    }
}
