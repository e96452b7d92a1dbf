/*
 * Feeds an AdapterView with billing ProductItem rows for the legacy buy screen; each row shows a
 * product's title, description, price and purchase state. Rows are recycled: the first inflation
 * finds the views once and keeps them in a BuyItemViews tag, and later calls reuse that tag.
 */
package app.purchase;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norrofen.lianzi.R;

import billing.ProductItem;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class LegacyBuyAdapter extends BaseAdapter{

    /**
     * Every element must be a ProductItem, because getView casts each one.
     */
    public final List items;
    public final LayoutInflater inflater;
    public final FragmentActivity activity;

    public LegacyBuyAdapter(FragmentActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;

        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Always 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BuyItemViews holder = new BuyItemViews();
        // Only a fresh row is inflated and searched. A recycled row already carries its holder in
        // the tag, and the holder created above is then dropped.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_buy_legacy, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
            holder.title = (TextView) convertView.findViewById(R.id.item_title);
            holder.description = (TextView) convertView.findViewById(R.id.item_desc);
            holder.price = (TextView) convertView.findViewById(R.id.item_price);
            holder.state = (TextView) convertView.findViewById(R.id.item_state);
            convertView.setTag(holder);
        } else {
            holder = (BuyItemViews) convertView.getTag();
        }

        ProductItem product = (ProductItem) items.get(position);

        holder.title.setText(product.title);
        holder.description.setText(product.description);
        holder.price.setText(product.price);
        // State 1 reads as purchased, 2 as pending, and any other value as unpurchased.
        holder.state.setText(product.state == 1 ? R.string.purchased : (product.state==2? R.string.purchase_pending : R.string.unpurchased));

        // Purchased rows get the done icon and state text tinted with text_accent; other rows get
        // the cart icon.
        if (product.state == 1) {
            holder.icon.setImageResource(R.drawable.ic_done_24dp_1f1f1f);
            holder.icon.getDrawable().setColorFilter(ContextCompat.getColor(activity, R.color.text_accent), PorterDuff.Mode.SRC_ATOP);
            holder.state.setTextColor(ContextCompat.getColor(activity, R.color.text_accent));
        } else {
            holder.icon.setImageResource(R.drawable.ic_add_shopping_cart_24dp_1f1f1f);
        }

        return convertView;
    }
    
}
