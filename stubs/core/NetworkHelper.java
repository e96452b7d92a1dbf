/*
 * Compile-only stand-in for a Firebase In-App Messaging binding type.
 * Only library-internal code that nothing in the app starts uses it.
 */
package core;

public class NetworkHelper {
}
