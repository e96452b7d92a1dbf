/*
 * Compile-only stand-in for an internal of the next-gen Google Mobile Ads SDK (not served; README names the ads stand-in). Only the app's copies of SDK internals use it, and nothing in the app reaches them.
 */
package ads_mobile_sdk;

import android.net.Uri;

import com.google.gson.JsonObject;

import java.util.List;

/** One parsed ad response. */
public class ft {
    public ft(String replacementKey, String adRequestPostBody, String adRequestUrl, String adResponseBody, JsonObject adResponseHeaders, JsonObject biddingData, mn publicError, String gwsQueryId, JsonObject inspectorExtras, boolean isIdless, long latency, int maxParallelRenderers, List<Uri> nofillUrls, long refreshInterval, long refreshLoadDelay, int responseCode, JsonObject responseInfoExtras, String analyticsQueryAdEventId) {
    }
}
