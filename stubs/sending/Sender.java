/*
 * Compile-only stand-in for a datatransport Transport as Firebase In-App Messaging uses it.
 * Only library-internal code that nothing in the app starts uses it.
 */
package sending;

public class Sender {
}
