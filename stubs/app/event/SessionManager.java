/*
 * Compile-only stand-in for a Firebase Analytics (measurement) internal (not served in this form): the session manager.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.event;

import android.os.Bundle;

public class SessionManager {
    public Object appState;
    private final PersistedState persisted = new PersistedState();
    private final Logger logger = new Logger();
    private final Events events = new Events();

    public void checkThread() {
    }

    public void checkReady() {
    }

    public PersistedState persistedState() {
        return persisted;
    }

    public Logger logger() {
        return logger;
    }

    public Events events() {
        return events;
    }

    public static class Logger {
        public final Level verbose = new Level();
    }

    public static class Level {
        public void log(String message) {
        }

        public void logValue(long value, String message) {
        }
    }

    public static class Events {
        public void setProperty(long timestamp, Object value, String origin, String name) {
        }

        public void logEvent(String origin, String name, Bundle params, long timestamp) {
        }
    }
}
