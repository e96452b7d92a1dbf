/*
 * Compile-only stand-in for gRPC's SynchronizationContext.ManagedRunnable (grpc is not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package yb;

public class m1_2 {
    public boolean b;
}
