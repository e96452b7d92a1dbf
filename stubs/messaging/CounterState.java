/*
 * Compile-only stand-in for Firebase In-App Messaging's RateLimitProto.Counter proto.
 * Only library-internal code that nothing in the app starts uses it.
 */
package messaging;

import com.google.protobuf.x_2;

public class CounterState {
    public long count;

    public static x_2 toBuilder(CounterState state) {
        return new x_2();
    }

    public static void reset(CounterState state) {
    }

    public long getCount() {
        return count;
    }

    public static void setCount(CounterState state, long count) {
        state.count = count;
    }
}
