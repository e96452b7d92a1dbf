/*
 * Compile-only stand-in for an internal of the next-gen Google Mobile Ads SDK (not served; README names the ads stand-in). Only the app's copies of SDK internals use it, and nothing in the app reaches them.
 */
package ads.response.parse;

import ads_mobile_sdk.w6_2;

public final class AdTypes {
    private AdTypes() {
    }

    public static w6_2 fromName(String name) {
        for (w6_2 type : w6_2.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return w6_2.UNKNOWN;
    }
}
