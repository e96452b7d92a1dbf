/*
 * Compile-only stand-in for a Firebase In-App Messaging module holding the event source.
 * Only library-internal code that nothing in the app starts uses it.
 */
package streams;

public class EventHub {
    public Object eventSource;
}
