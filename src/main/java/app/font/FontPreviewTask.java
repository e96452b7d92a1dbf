/*
 * Runs one step of the rewarded-ad unlock flow for the preview fragment, with the action code
 * choosing the step. Action 0 shows the ad button, 1 applies the font after a reward, 2 refreshes
 * the action button, and 3 and 4 request a rewarded ad. Action 3 reports the load result to a
 * DispatchListener, and action 4 (the default) reports it to a FragmentHost. Every step except 0
 * first checks that the fragment is still active.
 */
package app.font;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import library.version.DispatchListener;
import host.FragmentHost;
import requests.RequestConfig;
import rewarded.RewardedAdHelper;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.font.FontPreviewFragment;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class FontPreviewTask implements Runnable {
    public final int action;
    public final FontPreviewFragment fragment;

    public FontPreviewTask(FontPreviewFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                this.fragment.setAdButtonVisible(true);
                return;
            case 1:
                if (fragment.isAdded()) {
                    fragment.logRewardedUnlock();
                    fragment.selectFontAndReturn();
                }
                return;
            case 2:
                if (fragment.isAdded()) {
                    fragment.updateActionButton();
                }
                return;
            case 3:
                // When the fragment is inactive, the request flag is reset so a later attempt can
                // load again.
                if (!fragment.isAdded()) {
                    fragment.adRequested = false;
                    return;
                } else {
                    String adUnitId = fragment.getString(R.string.rewarded_font_ad_unit_id);
                    // The request names the rewarded font ad unit and leaves every other setting
                    // as an empty collection, empty bundle or null.
                    RewardedAdHelper.load(new RequestConfig(adUnitId, new LinkedHashSet(), null, new LinkedHashMap(), new Bundle(), new HashSet(), new HashSet(), new LinkedHashMap(), null), new DispatchListener(22, fragment));
                    return;
                }
            default:
                // When the fragment is inactive, no ad is loaded and action 0 is posted to the UI
                // thread to show the ad button again; a detached fragment has no activity for it.
                if (!fragment.isAdded()) {
                    new Handler(Looper.getMainLooper()).post(new FontPreviewTask(fragment, 0));
                    return;
                } else {
                    String adUnitId = fragment.getString(R.string.rewarded_font_ad_unit_id);
                    RewardedAdHelper.load(new RequestConfig(adUnitId, new LinkedHashSet(), null, new LinkedHashMap(), new Bundle(), new HashSet(), new HashSet(), new LinkedHashMap(), null), new FragmentHost(20, fragment));
                    return;
                }
        }
    }
}
