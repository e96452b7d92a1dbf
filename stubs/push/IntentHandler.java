/*
 * Compile-only stand-in for Firebase Messaging's intent handler callback.
 * Only library-internal code that nothing in the app starts uses it.
 */
package push;

import android.content.Intent;

public interface IntentHandler {
    void onIntent(Intent intent);
}
