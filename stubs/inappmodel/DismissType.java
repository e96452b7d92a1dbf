/*
 * Compile-only stand-in for Firebase In-App Messaging (not served): how a message was dismissed.
 * Only library-internal code that nothing in the app starts uses it.
 */
package inappmodel;

public enum DismissType {
    AUTO,
    CLICK,
    SWIPE,
    UNKNOWN_DISMISS_TYPE
}
