/*
 * Compile-only stand-in for a gRPC internal retry attempt (grpc is not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package zb;

public class s3 {
    public Holder c;
    public u3 b;

    public static class Holder {
        public Object c;
    }
}
