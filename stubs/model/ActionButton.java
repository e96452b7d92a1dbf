/*
 * Compile-only stand-in for Firebase In-App Messaging's Button model.
 * Only library-internal code that nothing in the app starts uses it.
 */
package model;

public class ActionButton {
    public TextBlock text;
    public String buttonColor;
}
