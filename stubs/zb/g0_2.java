/*
 * Compile-only stand-in for a gRPC internal (grpc is not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package zb;

public class g0_2 {
    public g0_2 a;

    public void j() {
    }
}
