/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * NativeAd: the assets a native ad shows.
 */
package nativeads;

import s6.AdHandle;

public interface NativeAdContent extends AdHandle {
    String getHeadline();

    String getBody();
}
