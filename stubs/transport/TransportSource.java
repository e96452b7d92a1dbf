/*
 * Compile-only stand-in for a datatransport transport factory as Firebase In-App Messaging uses it.
 * Only library-internal code that nothing in the app starts uses it.
 */
package transport;

public interface TransportSource {
}
