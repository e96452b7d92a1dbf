/*
 * Compile-only stand-in for a library intent handler (owner unsure).
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.event;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent);
}
