/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * Maximum ad content rating of a RequestConfiguration.
 */
package s6;

public enum MaxAdContentRating {
    MAX_AD_CONTENT_RATING_UNSPECIFIED
}
