/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * Publisher privacy / personalization level of a RequestConfiguration.
 */
package s6;

public enum ConsentLevel {
    DEFAULT
}
