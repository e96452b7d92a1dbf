/*
 * Compile-only stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplay (not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package com.google.firebase.inappmessaging;

import callbacks.DisplayCallbacks;
import model.InAppMessage;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(InAppMessage message, DisplayCallbacks callbacks);
}
