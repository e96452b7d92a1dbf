/*
 * Compile-only stand-in for an internal of the next-gen Google Mobile Ads SDK (not served; README names the ads stand-in). Only the app's copies of SDK internals use it, and nothing in the app reaches them.
 */
package ads.response.parse;

import ads_mobile_sdk.x02;

/** The switch map javac makes for a switch over x02. */
public final class se_2 {
    public static final int[] $SwitchMap$ads_mobile_sdk$x02 = new int[x02.values().length];
}
