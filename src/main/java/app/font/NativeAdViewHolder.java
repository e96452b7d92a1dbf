/*
 * Holds the native ad view and its media, headline and body views for one grid row. It looks them
 * up once when the holder is created, so binding a row needs no further findViewById calls. A
 * field is null if its id is missing from the inflated layout.
 */
package app.font;

import android.view.View;
import android.widget.TextView;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.norrofen.lianzi.R;

import androidx.recyclerview.widget.RecyclerView;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final NativeAdView adView;
    public final TextView bodyView;
    public final TextView headlineView;
    public final MediaView mediaView;

    public NativeAdViewHolder(View view) {
        super(view);
        this.adView = (NativeAdView) view.findViewById(R.id.native_ad_view);
        this.mediaView = (MediaView) view.findViewById(R.id.ad_media);
        this.headlineView = (TextView) view.findViewById(R.id.ad_headline);
        this.bodyView = (TextView) view.findViewById(R.id.ad_body);
    }
}
