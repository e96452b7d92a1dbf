/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * What every ad request has: the ad unit id (keywords, targeting and extras are taken and unused,
 * since the stand-in fetches nothing).
 */
package adoptions;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public abstract class BaseAdRequest {
    public final String adUnitId;

    protected BaseAdRequest(String adUnitId, LinkedHashSet keywords, String contentUrl, LinkedHashMap customTargeting, Bundle extras, HashSet categoryExclusions, HashSet neighboringContentUrls, LinkedHashMap adSourceExtras, String requestAgent) {
        this.adUnitId = adUnitId;
    }
}
