/*
 * Compile-only stand-in for a Firebase In-App Messaging module (programmatic triggers).
 * Only library-internal code that nothing in the app starts uses it.
 */
package network;

import streams.EventHub;

public class NetworkConfig extends EventHub {
}
