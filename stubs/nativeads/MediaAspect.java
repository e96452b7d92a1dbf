/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * Preferred media aspect ratio of a native ad.
 */
package nativeads;

public enum MediaAspect {
    UNKNOWN
}
