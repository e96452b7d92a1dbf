/*
 * Compile-only stand-in for gRPC's Status (grpc is not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package yb;

public class j1_2 {
    public static final j1_2 l = new j1_2();

    public j1_2 h(String description) {
        return this;
    }
}
