/*
 * Compile-only stand-in for Firebase In-App Messaging's ModalMessage model.
 * Only library-internal code that nothing in the app starts uses it.
 */
package model;

public class ModalMessage extends InAppMessage {
    public ImageData image;
    public TextBlock title;
    public TextBlock body;
    public MessageAction action;
    public String background;
}
