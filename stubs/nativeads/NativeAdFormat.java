/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * NativeAdType: kinds of native ad a request may ask for.
 */
package nativeads;

public enum NativeAdFormat {
    NATIVE,
    CUSTOM_NATIVE,
    BANNER
}
