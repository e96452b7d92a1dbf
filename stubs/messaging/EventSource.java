/*
 * Compile-only stand-in for a Firebase In-App Messaging event source.
 * Only library-internal code that nothing in the app starts uses it.
 */
package messaging;

public class EventSource {
}
