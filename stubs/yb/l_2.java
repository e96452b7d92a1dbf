/*
 * Compile-only stand-in for gRPC's ConnectivityState (grpc is not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package yb;

public enum l_2 {
    CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN
}
