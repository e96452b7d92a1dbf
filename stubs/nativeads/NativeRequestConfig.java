/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * NativeAdRequest: an ad request plus the native ad types (and custom format ids) it asks for.
 */
package nativeads;

import android.os.Bundle;

import adoptions.BaseAdRequest;
import adoptions.ChoicesPlacement;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class NativeRequestConfig extends BaseAdRequest implements NativeRequestSpec {
    public final List nativeAdTypes;
    public final List customFormatIds;

    public NativeRequestConfig(String adUnitId, LinkedHashSet keywords, String contentUrl, LinkedHashMap customTargeting, Bundle extras, HashSet categoryExclusions, HashSet neighboringContentUrls, LinkedHashMap adSourceExtras, String requestAgent, List nativeAdTypes, List adSizes, boolean startVideoMuted, MediaAspect mediaAspect, ChoicesPlacement choicesPlacement, String customClickGestureDirection, boolean disableImageDownloading, List customFormatIds) {
        super(adUnitId, keywords, contentUrl, customTargeting, extras, categoryExclusions, neighboringContentUrls, adSourceExtras, requestAgent);
        this.nativeAdTypes = nativeAdTypes;
        this.customFormatIds = customFormatIds;
    }
}
