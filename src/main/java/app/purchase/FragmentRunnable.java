/*
 * Rebuilds the purchase screen's product list from the billing helper's inventory, or does
 * nothing, depending on kind. Kind 0 also hides the progress bar, and kind 1 is a no-op. Any other
 * value rebuilds the list but leaves the progress bar as it is.
 */
package app.purchase;

import android.view.View;

import com.norrofen.lianzi.buy.LegacyBuyFragment;

public final class FragmentRunnable implements Runnable {
    static final int kind_buy_fragment = 0;
    static final int kind_buy_fragment1 = 1;
    public final LegacyBuyFragment target;
    public final int kind;

    public FragmentRunnable(final LegacyBuyFragment target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case kind_buy_fragment:
                // The same inventory list object is kept in productItems and handed to the new
                // adapter.
                target.productItems = target.billingHelper.itemRegistry.items;
                target.productAdapter = new LegacyBuyAdapter(target.requireActivity(), target.productItems);
                target.productList.setAdapter(target.productAdapter);
                target.progressBar.setVisibility(View.GONE);
                break;
            case kind_buy_fragment1:
                break;
            default:
                target.productItems = target.billingHelper.itemRegistry.items;
                target.productAdapter = new LegacyBuyAdapter(target.requireActivity(), target.productItems);
                target.productList.setAdapter(target.productAdapter);
                break;
        }
    }
}
