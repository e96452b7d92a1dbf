/*
 * Compile-only stand-in for Firebase In-App Messaging's gRPC blocking stub.
 * Only library-internal code that nothing in the app starts uses it.
 */
package messaging;

import rpc.StubConfig;

public class ServingClient {
    public StubConfig stubConfig;
}
