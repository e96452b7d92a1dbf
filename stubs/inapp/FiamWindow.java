/*
 * Compile-only stand-in for Firebase In-App Messaging display (not served): a shown message's window.
 * Only library-internal code that nothing in the app starts uses it.
 */
package inapp;

import android.app.Activity;

public class FiamWindow {
    public FiamDisplay display;
    public Activity activity;
}
