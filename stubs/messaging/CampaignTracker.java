/*
 * Compile-only stand-in for Firebase In-App Messaging's AnalyticsEventsManager.
 * Only library-internal code that nothing in the app starts uses it.
 */
package messaging;

public class CampaignTracker {
}
