/*
 * Compile-only stand-in for an internal of the next-gen Google Mobile Ads SDK (not served; README names the ads stand-in). Only the app's copies of SDK internals use it, and nothing in the app reaches them.
 */
package ads_mobile_sdk;

/** Play prewarm options of an ad. */
public final class h52 {
    public h52(boolean enablePrewarming, String prefetchUrl, boolean skipOfflineNotificationFlow) {
    }
}
