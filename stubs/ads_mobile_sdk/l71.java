/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * Load error codes (their ordinal is the code reported).
 */
package ads_mobile_sdk;

public enum l71 {
    INTERNAL_ERROR,
    INVALID_REQUEST
}
