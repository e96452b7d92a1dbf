/*
 * Compile-only stand-in for an internal of the next-gen Google Mobile Ads SDK (not served; README names the ads stand-in). Only the app's copies of SDK internals use it, and nothing in the app reaches them.
 */
package ads.response.parse;

import ads_mobile_sdk.g1_2;

public final class ShowableImpressionTypes {
    private ShowableImpressionTypes() {
    }

    public static g1_2 fromValue(int value) {
        g1_2[] values = g1_2.values();
        return value >= 0 && value < values.length ? values[value] : values[0];
    }
}
