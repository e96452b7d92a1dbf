/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * Request-builder factory of the SDK component (x80).
 */
package ads_mobile_sdk;

import adoptions.BaseAdRequest;
import request.AdRequestBuilder;

public final class eb0 {
    public eb0(Object component) {
    }

    public AdRequestBuilder a(BaseAdRequest request) {
        return new AdRequestBuilder(request);
    }
}
