/*
 * Compile-only stand-in for Firebase In-App Messaging's CampaignImpression proto.
 * Only library-internal code that nothing in the app starts uses it.
 */
package campaign;

public class CampaignImpression {
    public String campaignId;

    public String getCampaignId() {
        return campaignId;
    }
}
