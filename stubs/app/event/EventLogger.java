/*
 * Compile-only stand-in for a Firebase Analytics (measurement) internal (not served in this form): the internal event logger.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.event;

import android.os.Bundle;

public class EventLogger {
    public Object appState;

    public void logInternalEvent(String origin, String name, Bundle params, boolean fromClient,
            boolean fromApp, long timestamp) {
    }
}
