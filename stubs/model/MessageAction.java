/*
 * Compile-only stand-in for Firebase In-App Messaging's Action model.
 * Only library-internal code that nothing in the app starts uses it.
 */
package model;

public class MessageAction {
    public ActionButton button;
}
