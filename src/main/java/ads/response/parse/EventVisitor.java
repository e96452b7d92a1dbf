/*
 * Declares a visitor with one callback each for an event, an event result, a feed and a navigation
 * value, each returning an Object.
 */
package ads.response.parse;

import ads_mobile_sdk.ft0;
import ads_mobile_sdk.wt0;
import ads_mobile_sdk.y40;

import ads.response.parse.te_2;

public interface EventVisitor extends te_2 {
    Object visitEvent(wt0 event);

    Object visitEventResult(wt0 event);

    Object visitFeed(ft0 feed);

    Object visitNavigation(y40 navigation);
}
