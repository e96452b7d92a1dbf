/*
 * Compile-only stand-in for Firebase In-App Messaging display (not served): the display that shows and dismisses messages.
 * Only library-internal code that nothing in the app starts uses it.
 */
package inapp;

import android.app.Activity;

public class FiamDisplay {
    public Object currentMessage;
    public Object callbacks;

    public void dismissFiam(Activity activity) {
    }
}
