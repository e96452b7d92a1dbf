/*
 * Compile-only stand-in for gRPC's ManagedClientTransport (grpc is not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package zb;

public class o2_2 {
    public void b(io.grpc.Status status) {
    }
}
