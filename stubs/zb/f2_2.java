/*
 * Compile-only stand-in for a gRPC internal (grpc is not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package zb;

public class f2_2 {
    public j1_2 f;
}
