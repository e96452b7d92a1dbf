/*
 * Turns a click into a BuyFragment billing action. BuyRefreshTask attaches it with mode 1 to the
 * premium card's button, and with mode 2, handled by the default branch, to the basic card's
 * button.
 */
package app.purchase;

import android.view.View;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.buy.ActiveAppFragment;
import com.norrofen.lianzi.buy.BuyFragment;
import com.norrofen.lianzi.buy.LegacyBuyFragment;

/**
 * Click listener for BuyFragment: mode 0 restores purchases, mode 1 buys the
 * advanced version, any other mode buys ad removal.
 * Modes 3 and 4 open register-code activation and the list-based buy page.
 */
public final class BuyClickListener implements View.OnClickListener{

    public final int mode;

    public final BuyFragment fragment;

    public BuyClickListener(
            BuyFragment fragment,
            int mode
            ) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {

            case 1: {
                // isLifetimePremium selects the lifetime or the yearly SKU; each falls back to its
                // string resource when the fragment's field is null.
                String sku = fragment.isLifetimePremium()
                        ? (fragment.advancedSku != null ? fragment.advancedSku : fragment.getString(R.string.sku_advanced_version))
                        : (fragment.advancedYearlySku != null ? fragment.advancedYearlySku : fragment.getString(R.string.sku_advanced_version_yearly));
                fragment.startPurchase(sku);
                break;
            }

            default: {
                String sku = fragment.removeAdsSku != null
                        ? fragment.removeAdsSku
                        : fragment.getString(R.string.sku_remove_ads);
                fragment.startPurchase(sku);
                break;
            }

            case 3:
            case 4: {
                // 3 opens register-code activation, 4 the list-based buy page, each added over
                // this page so that back returns here.
                fragment.requireActivity().getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_right,
                                R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_right)
                        .add(R.id.container, mode == 3 ? new ActiveAppFragment() : new LegacyBuyFragment())
                        .addToBackStack(null)
                        .commit();
                break;
            }

            case 0: {
                // With no billingHelper the click is ignored and no event is logged.
                if (fragment.billingHelper != null) {
                    fragment.logAnalyticsEvent("restore_purchase", null);
                    fragment.billingHelper.refreshPurchases();
                }
                break;
            }
        }
    }
}
