/*
 * Compile-only stand-in for Firebase In-App Messaging's InAppMessage model.
 * Only library-internal code that nothing in the app starts uses it.
 */
package model;

import com.google.firebase.inappmessaging.model.MessageType;

public class InAppMessage {
    public MessageType messageType;
}
