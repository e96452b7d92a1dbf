/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * Ad formats.
 */
package ads_mobile_sdk;

public enum lj2 {
    NATIVE,
    INTERSTITIAL
}
