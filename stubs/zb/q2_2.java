/*
 * Compile-only stand-in for a gRPC internal deframer source (grpc is not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package zb;

public class q2_2 {
    public long m;

    public boolean isClosed() {
        return false;
    }

    public void a() {
    }
}
