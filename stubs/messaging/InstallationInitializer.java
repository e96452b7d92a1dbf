/*
 * Compile-only stand-in for Firebase In-App Messaging's InAppMessageStreamManager fields.
 * Only library-internal code that nothing in the app starts uses it.
 */
package messaging;

public class InstallationInitializer {
    public DataCollection dataCollection = new DataCollection();
    public CampaignCache campaignCache;
    public CampaignTracker campaignTracker;
    public CampaignFetcher campaignFetcher;

    public static class DataCollection {
        public boolean isEnabled() {
            return false;
        }
    }
}
