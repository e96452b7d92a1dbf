/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * NativeAdLoaderCallback: the result of a native ad load, delivered on the main thread.
 */
package nativeads;

import adloading.LoadError;

public interface NativeAdLoaderCallback {
    void onNativeAdLoaded(NativeAdContent ad);

    void onAdFailedToLoad(LoadError error);
}
