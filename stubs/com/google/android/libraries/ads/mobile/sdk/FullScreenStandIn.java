/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * Shows a full-screen ad as a plain view over the activity's content that says it is a stand-in
 * ad; a tap closes it.
 */
package com.google.android.libraries.ads.mobile.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public final class FullScreenStandIn {
    private FullScreenStandIn() {
    }

    public static void show(Activity activity, String title, Runnable onShown, Runnable onDismissed) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            onDismissed.run();
            return;
        }
        TextView view = new TextView(activity);
        view.setText(title + "\n\nTap to close");
        view.setGravity(Gravity.CENTER);
        view.setTextSize(20);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x30, 0x30, 0x30));
        view.setClickable(true);
        view.setOnClickListener(v -> {
            content.removeView(v);
            onDismissed.run();
        });
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onShown.run();
    }
}
