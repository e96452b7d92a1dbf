/*
 * Compile-only stand-in for an internal of the next-gen Google Mobile Ads SDK (not served; README names the ads stand-in). Only the app's copies of SDK internals use it, and nothing in the app reaches them.
 */
package ads_mobile_sdk;

import ads.response.parse.g9_2;

import kotlinx.coroutines.CoroutineScope;

public class xk {
    public xk(g9_2 parent, y40 navigation, zb3 tracker, CoroutineScope scope, qv0 loader, vg handler, c53 settings, s6.o_2 options, lj2 request, long time, int index, h1_2 response, ft clock, wp2 signals, String id, v42 callback) {
    }
}
