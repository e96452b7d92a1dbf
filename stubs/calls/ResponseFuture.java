/*
 * Compile-only stand-in for gRPC's ClientCalls.GrpcFuture.
 * Only library-internal code that nothing in the app starts uses it.
 */
package calls;

public class ResponseFuture {
    public boolean isDone() {
        return true;
    }
}
