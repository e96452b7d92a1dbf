/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * AdRequest: a request for one ad of the given ad unit (interstitial and rewarded ads).
 */
package s6;

import android.os.Bundle;

import adoptions.BaseAdRequest;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public class j extends BaseAdRequest {
    public j(String adUnitId, LinkedHashSet keywords, String contentUrl, LinkedHashMap customTargeting, Bundle extras, HashSet categoryExclusions, HashSet neighboringContentUrls, LinkedHashMap adSourceExtras, String requestAgent) {
        super(adUnitId, keywords, contentUrl, customTargeting, extras, categoryExclusions, neighboringContentUrls, adSourceExtras, requestAgent);
    }
}
