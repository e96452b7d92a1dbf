/*
 * Compile-only stand-in for Firebase In-App Messaging's FirebaseApp handle.
 * Only library-internal code that nothing in the app starts uses it.
 */
package core;

public class AppHandle {
}
