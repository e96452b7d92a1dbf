/*
 * Compile-only stand-in for Firebase In-App Messaging's Text model.
 * Only library-internal code that nothing in the app starts uses it.
 */
package model;

public class TextBlock {
    public String text;
    public String color;
}
