/*
 * Compile-only stand-in for gRPC's AbstractStub (channel, call options).
 * Only library-internal code that nothing in the app starts uses it.
 */
package rpc;

public class StubConfig {
    public Object channel;
    public Object callOptions;
}
