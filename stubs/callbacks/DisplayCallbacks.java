/*
 * Compile-only stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplayCallbacks.
 * Only library-internal code that nothing in the app starts uses it.
 */
package callbacks;

public interface DisplayCallbacks {
}
