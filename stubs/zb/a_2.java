/*
 * Compile-only stand-in for a gRPC internal stream (grpc is not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package zb;

import ac.j;

public class a_2 implements j {
    public q2_2 a;

    @Override
    public void m(Throwable failure) {
    }
}
