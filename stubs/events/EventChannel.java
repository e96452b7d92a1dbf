/*
 * Compile-only stand-in for a Firebase In-App Messaging event channel.
 * Only library-internal code that nothing in the app starts uses it.
 */
package events;

public class EventChannel {
}
