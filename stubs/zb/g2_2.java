/*
 * Compile-only stand-in for gRPC's ManagedChannelImpl (grpc is not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package zb;

import f0.v_2;

public class g2_2 {
    public static io.grpc.Status d0 = io.grpc.Status.UNAVAILABLE;
    public Object w;
    public j0_2 D;
    public g2_2 M;
    public g2_2 r;
    public Object B;
    public v_2 W;
    public g2_2 m;
    public boolean v;
    public g2_2 u;

    public void k(boolean value) {
    }

    public void h() {
    }

    public void d() {
    }

    public void d(int level, String message) {
    }

    public void d(io.grpc.ConnectivityState state) {
    }
}
