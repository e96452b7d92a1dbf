/*
 * Compile-only stand-in for an internal of the next-gen Google Mobile Ads SDK (not served; README names the ads stand-in). Only the app's copies of SDK internals use it, and nothing in the app reaches them.
 */
package ads_mobile_sdk;

import android.net.Uri;
import android.os.Bundle;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** One parsed ad; B0 lists the adapter class names that take the ad's "class_name". */
public final class h1_2 {
    public static final List B0 = new ArrayList();

    public h1_2(String activeView, ArrayList<String> adapters, JsonObject data, String adapterResponseInfoKey, ArrayList<Uri> adLoadUrls, String adNetworkClassName, ArrayList<n1_2> adSizes, String adSourceName, String adSourceId, String adSourceInstanceName, String adSourceInstanceId, w6_2 adType, q7_2 adEventValue, String allocationId, boolean allowPubOwnedAdView, boolean allowPubRenderedAttribution, Bundle analyticsEventParameters, String bidResponse, boolean bufferClickUrlAsReadyToPing, ArrayList<Uri> cacheHitUrls, boolean nativeRequiredAssetViewability, ArrayList<Uri> clickUrls,  int index, String contentUrl, ArrayList<n1_2> containerSizes, String debugDialogString, JsonObject debugSignals, JsonObject extras, ArrayList<Uri> fillUrls, boolean forceDisableHardwareAcceleration, String id, d1 impressionType, ArrayList<Uri> impUrls, w01 ad, String requestId, int orientation, boolean isClosableAreaDisabled, boolean isCollapsible, boolean isCustomCloseBlocked, boolean enableOmid, boolean isScrollAware, ArrayList<Uri> manualTrackingUrls, ArrayList<Uri> nofillUrls, y02 omidSettings, String parallelKey, ArrayList<Uri> presentationUrls, long presentationErrorTimeout, ArrayList<Uri> presentationErrorUrls, String qdata, JsonObject recursiveRequestParameters, ArrayList<String> renderers, boolean renderSerially, boolean renderTestLabel, long renderTimeout, String backendQueryId, ArrayList<Uri> videoRewardUrls, String transactionId, String validFromTimestamp, ArrayList<Uri> videoCompleteUrls, ArrayList<Uri> videoStartUrls, mk2 rewards, JsonObject rtbNativeRequiredAssets, String ruleLineExternalId, pn2 safeBrowsing, boolean isAnalyticsLoggingEnabled, g1_2 showableImpressionType, boolean testModeEnabled, boolean useThirdPartyContainerHeight, String watermark, rw1 offlineAdConfig, int requiredScreenHoldSec, h52 playPrewarmOptions, nv1 networkPingConfig, double preloadSortValue, m92 preloadSortType, boolean hasSlots, boolean flowControl, long postClickMonitoringDuration, JsonObject responseInfoExtrasOverride, int unused) {
    }
}
