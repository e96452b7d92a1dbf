/*
 * Compile-only stand-in for an internal of the next-gen Google Mobile Ads SDK (not served; README names the ads stand-in). Only the app's copies of SDK internals use it, and nothing in the app reaches them.
 */
package ads_mobile_sdk;

import ads.response.parse.oa_2;

public class w8_2 extends rp0 {
    public static oa_2 o(w8_2 message) {
        return null;
    }

    public static void p(w8_2 message, oa_2 list) {
    }
}
