/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * One native ad load: the built request and the callback that gets its result (y81.a runs it).
 */
package nativeads;

import ads_mobile_sdk.xc2;

public final class NativeAdLoadCall {
    public final xc2 request;
    public final NativeAdLoaderCallback callback;

    public NativeAdLoadCall(xc2 request, NativeAdLoaderCallback callback, Object unused) {
        this.request = request;
        this.callback = callback;
    }
}
