/*
 * A concrete xk with no behaviour of its own: its constructor passes all sixteen arguments, in the
 * same order, to the superclass, so any change to xk's constructor signature must be made here
 * too.
 */
package ads.response.parse;

import ads_mobile_sdk.c53;
import ads_mobile_sdk.ft;
import ads_mobile_sdk.lj2;
import ads_mobile_sdk.qv0;
import ads_mobile_sdk.v42;
import ads_mobile_sdk.wp2;
import ads_mobile_sdk.xk;
import ads_mobile_sdk.y40;
import ads_mobile_sdk.zb3;

import ads.response.parse.g9_2;

public final class Session extends xk {
    public Session(g9_2 parent, y40 navigation, zb3 tracker, kotlinx.coroutines.CoroutineScope scope, qv0 loader, ads_mobile_sdk.vg handler, c53 settings, s6.o_2 options, lj2 request, long time, int index, ads_mobile_sdk.h1_2 response, ft clock, wp2 signals, String id, v42 callback) {
        super(parent, navigation, tracker, scope, loader, handler, settings, options, request, time, index, response, clock, signals, id, callback);
    }
}
