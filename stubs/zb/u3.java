/*
 * Compile-only stand-in for a gRPC internal substream (grpc is not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package zb;

public class u3 {
}
