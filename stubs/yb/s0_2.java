/*
 * Compile-only stand-in for gRPC's Metadata.Key (grpc is not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package yb;

public class s0_2 {
}
