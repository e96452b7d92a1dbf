/*
 * Compile-only stand-in for Firebase In-App Messaging's RateLimitProto.RateLimit proto.
 * Only library-internal code that nothing in the app starts uses it.
 */
package messaging;

import com.google.protobuf.x_2;

import java.util.HashMap;
import java.util.Map;

public class LimiterState {
    public final Map limits = new HashMap();

    public static x_2 toBuilder(LimiterState state) {
        return new x_2();
    }

    public static Map getMutableLimits(LimiterState state) {
        return state.limits;
    }
}
