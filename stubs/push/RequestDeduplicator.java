/*
 * Compile-only stand-in for Firebase Messaging's RequestDeduplicator.
 * Only library-internal code that nothing in the app starts uses it.
 */
package push;

public class RequestDeduplicator {
    public Object pendingRequests;
}
