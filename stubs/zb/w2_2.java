/*
 * Compile-only stand-in for a gRPC internal (grpc is not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package zb;

public class w2_2 {
    public w2_2 d;

    public void f() {
    }
}
