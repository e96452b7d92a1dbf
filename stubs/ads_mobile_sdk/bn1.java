/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * The native ad a load delivers: its assets say that it is a stand-in ad.
 */
package ads_mobile_sdk;

import nativeads.NativeAdContent;

public final class bn1 implements NativeAdContent {
    public final String adUnitId;
    private boolean destroyed;

    public bn1(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getHeadline() {
        return destroyed ? null : "Stand-in ad";
    }

    @Override
    public String getBody() {
        return destroyed ? null : "A plain stand-in for the Google Mobile Ads SDK; no ad was fetched.";
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
