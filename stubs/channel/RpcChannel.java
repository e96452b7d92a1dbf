/*
 * Compile-only stand-in for gRPC's Channel.
 * Only library-internal code that nothing in the app starts uses it.
 */
package channel;

import method.MethodSpec;

public class RpcChannel {
    public RpcCall newCall(MethodSpec method, CallSettings settings) {
        return new RpcCall();
    }
}
