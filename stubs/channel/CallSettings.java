/*
 * Compile-only stand-in for gRPC's CallOptions.
 * Only library-internal code that nothing in the app starts uses it.
 */
package channel;

import options.OptionsBuilder;

public class CallSettings {
    public CallSettings(OptionsBuilder builder) {
    }

    public static OptionsBuilder toBuilder(CallSettings settings) {
        return new OptionsBuilder();
    }

    public CallSettings withOption(Object key, Object value) {
        return this;
    }
}
