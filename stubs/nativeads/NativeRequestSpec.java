/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * The native-specific side of a native ad request.
 */
package nativeads;

public interface NativeRequestSpec {
}
