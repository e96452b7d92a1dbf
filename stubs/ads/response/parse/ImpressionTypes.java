/*
 * Compile-only stand-in for an internal of the next-gen Google Mobile Ads SDK (not served; README names the ads stand-in). Only the app's copies of SDK internals use it, and nothing in the app reaches them.
 */
package ads.response.parse;

import ads_mobile_sdk.d1;

public final class ImpressionTypes {
    private ImpressionTypes() {
    }

    public static d1 fromValue(int value) {
        d1[] values = d1.values();
        return value >= 0 && value < values.length ? values[value] : values[0];
    }
}
