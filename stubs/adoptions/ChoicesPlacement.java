/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * Corner where a native ad places its AdChoices icon.
 */
package adoptions;

public enum ChoicesPlacement {
    TOP_RIGHT
}
