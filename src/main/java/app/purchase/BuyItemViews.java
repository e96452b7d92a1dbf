/*
 * Caches the five row views that LegacyBuyAdapter finds once and keeps in each row's tag.
 */
package app.purchase;

import android.widget.ImageView;
import android.widget.TextView;

public final class BuyItemViews {
    public ImageView icon;
    public TextView title;
    public TextView description;
    public TextView price;
    public TextView state;

}
