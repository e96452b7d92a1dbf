/*
 * Compile-only stand-in for gRPC's ClientCalls (blocking unary call).
 * Only library-internal code that nothing in the app starts uses it.
 */
package calls;

import channel.RpcCall;

import java.util.logging.Logger;

public final class BlockingCalls {
    public static final Logger logger = Logger.getLogger("BlockingCalls");
    public static final Object strategyKey = new Object();

    public static ResponseFuture startUnary(RpcCall call, Object request) {
        return new ResponseFuture();
    }

    public static Object getResult(ResponseFuture future) {
        return null;
    }

    public static void cancelThrow(RpcCall call, Throwable cause) {
        throw new RuntimeException(cause);
    }
}
