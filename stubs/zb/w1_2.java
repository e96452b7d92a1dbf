/*
 * Compile-only stand-in for gRPC's RetriableStream (grpc is not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package zb;

public class w1_2 {
    public static io.grpc.Metadata.Key E;
    public boolean z;
    public w1_2 u;

    public void a() {
    }

    public void k(u3 substream) {
    }
}
