/*
 * A Runnable whose work depends on kind. Kind 0 asks the fragment to refresh its ads. Any other
 * kind builds a native ad request for the font ad unit, runs the request checks on it, and passes
 * it to an SDK loader together with a FragmentHost that wraps the fragment. Both paths first check
 * isAdded, because the runnable may run after being posted with runOnUiThread, as
 * PreferenceChangeListener does, when the fragment may already be detached.
 */
package app.font;

import adoptions.BaseAdRequest;
import adoptions.ChoicesPlacement;

import ads_mobile_sdk.aq0;
import ads_mobile_sdk.eb0;
import ads_mobile_sdk.gq0;
import ads_mobile_sdk.jq0;
import ads_mobile_sdk.l71;
import ads_mobile_sdk.lj2;
import ads_mobile_sdk.nq0;
import ads_mobile_sdk.pq0;
import ads_mobile_sdk.x80;
import ads_mobile_sdk.xc2;
import ads_mobile_sdk.y81;

import android.os.Bundle;

import kotlin.collections.CollectionsKt;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.font.ChooseFontFragment;

import host.FragmentHost;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import nativeads.MediaAspect;
import nativeads.NativeAdFormat;
import nativeads.NativeAdLoadCall;
import nativeads.NativeRequestConfig;
import nativeads.NativeRequestSpec;

import request.RequestErrors;

public final class NativeAdLoader implements Runnable {
    public final int kind;
    public final ChooseFontFragment fragment;

    public NativeAdLoader(ChooseFontFragment chooseFontFragment, int kind) {
        this.kind = kind;
        this.fragment = chooseFontFragment;
    }

    @Override
    public final void run() {
        Object result;
        ChooseFontFragment chooseFontFragment = this.fragment;
        switch (kind) {
            case 0:
                // refreshAds is called only while the fragment is attached and its adapter exists;
                // otherwise the run does nothing.
                if (chooseFontFragment.isAdded() && chooseFontFragment.adapter != null) {
                    chooseFontFragment.refreshAds();
                    return;
                }
                return;
            default:
                // When shouldShowAds returns false, no request is built at all.
                if (chooseFontFragment.isAdded() && chooseFontFragment.shouldShowAds()) {
                    List formats = Arrays.asList(new NativeAdFormat[]{NativeAdFormat.NATIVE});
                    String adUnitId = chooseFontFragment.getString(R.string.native_font_ad_unit_id);
                    List empty = CollectionsKt.emptyList();
                    // Only the ad unit id, the single NATIVE format, MediaAspect.UNKNOWN and the
                    // TOP_RIGHT placement are set; every other argument is empty, null or false.
                    NativeRequestConfig config = new NativeRequestConfig(adUnitId, new LinkedHashSet(), (String) null, new LinkedHashMap(), new Bundle(), new HashSet(), new HashSet(), new LinkedHashMap(), (String) null, CollectionsKt.toList(formats), empty, false, MediaAspect.UNKNOWN, ChoicesPlacement.TOP_RIGHT, (String) null, false, empty);
                    FragmentHost fragmentHost = new FragmentHost(19, chooseFontFragment);
                    List list = config.customFormatIds;
                    // validate the requested native ad types before loading
                    if (config.nativeAdTypes.isEmpty()) {
                        result = new nq0("Native ad types cannot be empty.", l71.INVALID_REQUEST);
                    } else {
                        List list2 = config.nativeAdTypes;
                        NativeAdFormat customNative = NativeAdFormat.CUSTOM_NATIVE;
                        if (list2.contains(customNative) && list.isEmpty()) {
                            result = new nq0("When requesting custom native ads, you must set at least one custom format ID.", l71.INVALID_REQUEST);
                        } else {
                            List list3 = config.nativeAdTypes;
                            NativeAdFormat banner = NativeAdFormat.BANNER;
                            if (list3.contains(banner) && config.nativeAdTypes.size() == 1) {
                                result = new nq0("A native ad request for banner ads only is not allowed. Suggested action: Use BannerAd to request banner ads.", l71.INVALID_REQUEST);
                            } else if (config.nativeAdTypes.contains(banner)) {
                                result = new nq0("When requesting a banner ad, you must set at least one AdSize. Suggested action: Call NativeRequest.setAdSizes() with at least one ad size.", l71.INVALID_REQUEST);
                            } else {
                                // Custom format ids given without CUSTOM_NATIVE do not fail the
                                // request; gq0.c is called with a message and the checks still
                                // pass.
                                if (!list.isEmpty() && !config.nativeAdTypes.contains(customNative)) {
                                    gq0.c("Custom native ad format IDs were provided, but custom native ads were not requested.", (Throwable) null);
                                }
                                result = new pq0(Unit.INSTANCE);
                            }
                        }
                    }
                    // A jq0 result is only passed to RequestErrors.describe, and nothing is
                    // loaded.
                    if (result instanceof jq0) {
                        RequestErrors.describe((jq0) result);
                    } else {
                        // Kotlin's Lazy returns the same initialized value on both getValue calls,
                        // so the loader and the builder input come from one instance.
                        Lazy component = aq0.c;
                        y81 loader = ((x80) component.getValue()).t2.get();
                        x80 value = (x80) component.getValue();
                        // The builder chain applies the config, the NATIVE format from lj2, two
                        // false flags and a count of 1 before building.
                        xc2 request = new eb0(value.c).a((BaseAdRequest) config).withRequest(config)
                                .withNativeSpec((NativeRequestSpec) config).withRequest(config).withFormat(lj2.NATIVE).setPrimaryFlag(false).setSecondaryFlag(false).setCount(1).create().build();
                        loader.a(new NativeAdLoadCall(request, fragmentHost, null));
                    }
                }
                return;
        }
    }
}
