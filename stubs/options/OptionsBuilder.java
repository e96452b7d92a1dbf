/*
 * Compile-only stand-in for gRPC's CallOptions builder.
 * Only library-internal code that nothing in the app starts uses it.
 */
package options;

import java.util.concurrent.Executor;

import channel.Timeout;

public class OptionsBuilder {
    public Timeout deadline;
    public Executor executor;
}
