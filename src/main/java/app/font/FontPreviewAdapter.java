/*
 * Feeds a list of font cards to a recycler, with one native ad optionally placed among them. The
 * constructor copies the given fonts into its own list and builds the displayed list through
 * refreshItems. The item count, view type and bind methods all read that list by position. A
 * native ad appears only when nativeAd is set and adPosition falls inside the font list, so
 * callers that change either field must call refreshItems and notify observers again. Each font
 * card loads its image by drawable name and gets a click listener tied to this adapter.
 */
package app.font;

import ads_mobile_sdk.bn1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.norrofen.lianzi.R;
import com.squareup.picasso.Picasso;

import library.version.DispatchListener;
import androidx.core.content.ContextCompat;
import utils.FontNameUtils;
import nativeads.NativeAdContent;
import androidx.recyclerview.widget.RecyclerView;
import ef.CustomTextStore;

import java.util.ArrayList;

public final class FontPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FONT = 0;
    private static final int TYPE_NATIVE_AD = 1;

    public final Context context;
    /**
     * The displayed list: the fonts in order, plus the ad object when one is placed; every
     * position-based method reads this list, not fonts.
     */
    public final ArrayList<Object> items;
    public final ArrayList<FontItem> fonts;
    public final int mutedColor;
    public final int inkColor;
    public DispatchListener owner;
    public bn1 nativeAd;
    /**
     * -1 means no ad slot. For example, with 5 fonts and adPosition 2, the ad becomes item 2 and
     * fonts 2 to 4 shift to items 3 to 5.
     */
    public int adPosition = -1;

    public FontPreviewAdapter(Context context, ArrayList<FontItem> fonts) {
        this.context = context;
        this.items = new ArrayList<>();
        this.fonts = new ArrayList<>();
        this.mutedColor = ContextCompat.getColor(context, R.color.text_muted);
        this.inkColor = ContextCompat.getColor(context, R.color.font_preview_ink);
        this.fonts.clear();
        this.fonts.addAll(fonts);
        refreshItems();
        notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions holding a NativeAdContent get the ad layout; every other item is bound as a
        // FontItem, so items must hold only these two kinds.
        return items.get(position) instanceof NativeAdContent ? TYPE_NATIVE_AD : TYPE_FONT;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_NATIVE_AD) {
            View adView = inflater.inflate(R.layout.item_native_ad_font, parent, false);
            return new NativeAdViewHolder(adView);
        }
        View view = inflater.inflate(R.layout.carditem_choose_font, parent, false);
        return new FontViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NativeAdViewHolder) {
            NativeAdViewHolder adViewHolder = (NativeAdViewHolder) holder;
            NativeAdContent nativeAdItem = (NativeAdContent) items.get(position);
            NativeAdView nativeAdView = adViewHolder.adView;
            TextView headlineView = adViewHolder.headlineView;
            TextView bodyView = adViewHolder.bodyView;
            MediaView mediaView = adViewHolder.mediaView;

            // A missing headline or body hides its view, so text from an ad bound earlier to this
            // recycled holder does not stay visible.
            if (nativeAdItem.getHeadline() != null) {
                headlineView.setText(nativeAdItem.getHeadline());
                headlineView.setVisibility(View.VISIBLE);
            } else {
                headlineView.setVisibility(View.GONE);
            }

            if (nativeAdItem.getBody() != null) {
                bodyView.setText(nativeAdItem.getBody());
                bodyView.setVisibility(View.VISIBLE);
            } else {
                bodyView.setVisibility(View.GONE);
            }

            nativeAdView.setHeadlineView(headlineView);
            nativeAdView.setBodyView(bodyView);
            nativeAdView.a(nativeAdItem, mediaView);
            return;
        }

        FontViewHolder holder_ = (FontViewHolder) holder;
        TextView desc = holder_.desc;
        FontItem item = (FontItem) items.get(position);
        TextView charSet = holder_.charSet;
        ImageView image = holder_.image;
        desc.setText(item.displayName);
        desc.setTextColor(mutedColor);
        TextView penType = holder_.penType;
        String penType_ = FontNameUtils.normalizePenType(item.penType);
        // The pen type is normalized first. The two known values show as localized strings, any
        // other value shows as it is, and null gives an empty label.
        penType.setText("毛笔".equals(penType_) ? context.getString(R.string.pen_brush) :
                "硬笔".equals(penType_) ? context.getString(R.string.pen_hard_pen) :
                penType_ != null ? penType_ : "");
        String charSet_ = FontNameUtils.charSetLabel(context, item.charSet);
        charSet.setText(charSet_);
        penType.setBackgroundResource(R.drawable.bg_font_filter_chip);
        charSet.setBackgroundResource(R.drawable.bg_font_filter_chip);
        penType.setTextColor(mutedColor);
        charSet.setTextColor(mutedColor);
        // The preview image is the drawable resource named after the font's file name;
        // getIdentifier returns 0 when no such drawable exists.
        int imageId = context.getResources().getIdentifier(item.fileName, "drawable", context.getPackageName());
        if (imageId != 0) {
            Picasso.get().load(imageId).into(image);
            image.setColorFilter(inkColor);
        } else {
            // With no image, any pending Picasso load into this recycled view is cancelled and the
            // old picture and tint are cleared, so another font's preview cannot show up here.
            Picasso.get().cancelRequest(image);
            image.setImageDrawable(null);
            image.clearColorFilter();
        }
        // A purchase unlocks every font; without one, only fonts whose requiredLevel is 0 are
        // shown without the lock mark.
        boolean unlocked = CustomTextStore.hasPurchased(context) || item.requiredLevel == 0;
        holder_.lockMark.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        holder_.fontCard.setOnClickListener(new FontItemClickListener(this, holder_, item));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final void refreshItems() {
        // The list is rebuilt from scratch each time, so repeated calls never insert the ad twice.
        items.clear();
        items.addAll(fonts);
        if (nativeAd != null && adPosition >= 0 && fonts.size() > adPosition) {
            // Math.min keeps the insert index within the list, and the condition above already
            // requires adPosition to be below the font count.
            items.add(Math.min(adPosition, items.size()), nativeAd);
        }
    }
}
