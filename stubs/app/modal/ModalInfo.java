/*
 * Compile-only stand-in for a Firebase In-App Messaging display layout listener.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.modal;

import android.view.ViewTreeObserver;

public class ModalInfo implements ViewTreeObserver.OnGlobalLayoutListener {
    @Override
    public void onGlobalLayout() {
    }
}
