/*
 * Compile-only stand-in for Firebase In-App Messaging's MetricsLoggerClient.
 * Only library-internal code that nothing in the app starts uses it.
 */
package messaging;

public class EventLogger {
    public EventLogger(Object sender, Object settings, Object appHandle, Object identityService, Object clock, Object tracker, Object executor) {
    }
}
