/*
 * Compile-only stand-in for gRPC's ClientCall.
 * Only library-internal code that nothing in the app starts uses it.
 */
package channel;

public class RpcCall {
    public void cancel(String message, Throwable cause) {
    }
}
