/*
 * Compile-only stand-in for gRPC's ClientCalls.StubType.
 * Only library-internal code that nothing in the app starts uses it.
 */
package calls;

public enum CallStrategy {
    BLOCKING
}
