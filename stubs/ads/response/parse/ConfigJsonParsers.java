/*
 * Compile-only stand-in for an internal of the next-gen Google Mobile Ads SDK (not served; README names the ads stand-in). Only the app's copies of SDK internals use it, and nothing in the app reaches them.
 */
package ads.response.parse;

import ads_mobile_sdk.mk2;
import ads_mobile_sdk.n1_2;
import ads_mobile_sdk.rw1;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ConfigJsonParsers {
    private ConfigJsonParsers() {
    }

    public static n1_2 parseAdSize(JsonObject object) {
        return new n1_2();
    }

    public static mk2 parseRewards(JsonElement element) {
        return new mk2();
    }

    public static rw1 parseOfflineAdConfig(JsonObject object) {
        return new rw1();
    }
}
