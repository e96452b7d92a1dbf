/*
 * Compile-only stand-in for an internal of the next-gen Google Mobile Ads SDK (not served; README names the ads stand-in). Only the app's copies of SDK internals use it, and nothing in the app reaches them.
 */
package ads.response.parse;

import ads_mobile_sdk.m92;

public final class PreloadSortTypes {
    private PreloadSortTypes() {
    }

    public static m92 fromValue(int value) {
        m92[] values = m92.values();
        return value >= 0 && value < values.length ? values[value] : values[0];
    }
}
