/*
 * Compile-only stand-in for gRPC's InternalSubchannel (grpc is not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package zb;

import java.util.concurrent.Executor;

public class j1_2 {
    public o2_2 q;
    public Object p;
    public Executor j;
}
