/*
 * Compile-only stand-in for a gRPC internal merged runnable (grpc is not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package zb;

public class c0_2 implements Runnable {
    public final Object b;

    public c0_2(int kind, Object b, Object c) {
        this.b = b;
    }

    @Override
    public void run() {
    }
}
