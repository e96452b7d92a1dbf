/*
 * Compile-only stand-in for Firebase In-App Messaging display's FirebaseInAppMessagingDisplay state.
 * Only library-internal code that nothing in the app starts uses it.
 */
package ui;

import android.app.Activity;

import callbacks.DisplayCallbacks;
import model.InAppMessage;

public class DisplayController {
    public InAppMessage activeMessage;
    public DisplayCallbacks activeCallbacks;

    public void showActiveMessage(Activity activity) {
    }
}
