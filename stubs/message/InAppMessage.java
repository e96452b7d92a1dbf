/*
 * Compile-only stand-in for a Firebase In-App Messaging message.
 * Only library-internal code that nothing in the app starts uses it.
 */
package message;

public class InAppMessage {
}
