/*
 * Compile-only stand-in for Firebase In-App Messaging's analytics events manager (not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package analytics;

import analyticsapi.EventConnector;

public class AnalyticsEvents {
    public EventConnector connector;
    public Object subscription;
}
