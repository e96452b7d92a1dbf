/*
 * Compile-only stand-in for the measurement SDK's internal app state (config, clock).
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.event;

public class AppState {
    public final Config config = new Config();
    public final Object clock = new Object();

    private final EventTracker tracker = new EventTracker();

    public boolean isEnabled() {
        return false;
    }

    public EventTracker eventTracker() {
        return tracker;
    }

    public static class EventTracker {
        public void onSessionExpired() {
        }
    }

    public static class Config {
        public boolean isFlagEnabled(String appId, Object flag) {
            return false;
        }
    }
}
