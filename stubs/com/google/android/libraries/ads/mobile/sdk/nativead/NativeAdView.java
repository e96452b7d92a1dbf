/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * The view that holds a native ad's asset views; a(ad, mediaView) registers the ad, and the
 * media slot then shows a plain label saying it is a stand-in ad.
 */
package com.google.android.libraries.ads.mobile.sdk.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import nativeads.NativeAdContent;

public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private NativeAdContent nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public void a(NativeAdContent ad, MediaView mediaView) {
        this.nativeAd = ad;
        if (mediaView != null) {
            mediaView.removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Stand-in ad");
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(Color.GRAY);
            mediaView.addView(label, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
