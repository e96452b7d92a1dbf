/*
 * Compile-only stand-in for Firebase In-App Messaging display's dismiss/click callback.
 * Only library-internal code that nothing in the app starts uses it.
 */
package callback;

import android.view.View;

public class ClickCallback implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
