/*
 * Compile-only stand-in for Firebase In-App Messaging's API client.
 * Only library-internal code that nothing in the app starts uses it.
 */
package messaging;

public class MessageClient {
    public MessageClient(Object contextProvider, Object appHandle, Object application, Object clock, Object store) {
    }
}
