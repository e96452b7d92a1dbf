/*
 * Compile-only stand-in for a Firebase Analytics (measurement) internal (not served in this form): the persisted session state.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.event;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class PersistedState {
    public final AtomicBoolean startNewSession = new AtomicBoolean();
    public final AtomicLong lastActivityTime = new AtomicLong();
    public final AtomicLong sessionId = new AtomicLong();
    public final SessionParam sessionParam = new SessionParam();

    public boolean isSessionTimedOut(long now) {
        return false;
    }

    public static class SessionParam {
        private String value;

        public String consume() {
            String current = value;
            value = null;
            return current;
        }
    }
}
