/*
 * Refreshes BuyFragment's views from its billing state. Mode 1 swaps the content for an error
 * message. The default mode writes the price hint and both prices; then, once billingReady and
 * purchasesChecked are both set, it gives each card a purchased, unavailable, pending or buyable
 * state and attaches a BuyClickListener to buyable ones. Until those flags are set it keeps the
 * progress indicator on. billingFailed short-circuits everything after the prices to just hiding
 * the progress.
 */
package app.purchase;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.buy.BaseBuyFragment;
import com.norrofen.lianzi.buy.BuyFragment;

import billing.ProductItem;
import androidx.core.content.ContextCompat;
import ef.CustomTextStore;

public final class BuyRefreshTask implements Runnable {

    /**
     * Selects which task to run.
     */
    public final int mode;
    public final BuyFragment fragment;

    public BuyRefreshTask(BuyFragment fragment, int mode){
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                // Nothing to do in this mode.
                break;
            }
            // Shows the error message instead of the content
            case 1: {
                // Progress and content are both hidden first so only the error text remains; if
                // errorText is null the screen shows neither.
                fragment.setProgressVisible(false);
                fragment.setContentVisible(false);
                String message = fragment.errorMessage;
                TextView errorText = fragment.errorText;
                if (errorText != null) {
                    errorText.setText(message);
                    fragment.errorText.setVisibility(View.VISIBLE);
                }
                break;
            }
            // Refreshes prices and purchase states of both cards
            default: {
                // The hint follows isLifetimePremium: the permanent wording for lifetime, the
                // per-year wording otherwise.
                if (fragment.premiumHintText != null) {
                    if (fragment.isLifetimePremium()) {
                        fragment.premiumHintText.setText(R.string.buy_price_hint_permanent);
                    } else {
                        fragment.premiumHintText.setText(R.string.buy_price_hint_per_year);
                    }
                }
                if (fragment.billingHelper != null) {
                    String removeAdsSku = fragment.removeAdsSku != null
                            ? fragment.removeAdsSku
                            : fragment.getString(R.string.sku_remove_ads);
                    // Items are looked up in billingHelper.itemRegistry by SKU; a SKU with no
                    // entry leaves its price text untouched here.
                    ProductItem basicItem = fragment.billingHelper.itemRegistry.findItem(removeAdsSku);
                    // Premium details come from getAdvancedProductDetails for lifetime, and
                    // otherwise from the registry under the yearly SKU, with the same resource
                    // fallback as BuyClickListener.
                    ProductItem premiumItem = fragment.isLifetimePremium()
                            ? fragment.getAdvancedProductDetails()
                            : (fragment.billingHelper != null
                                    ? fragment.billingHelper.itemRegistry.findItem(
                                            fragment.advancedYearlySku != null
                                                    ? fragment.advancedYearlySku
                                                    : fragment.getString(R.string.sku_advanced_version_yearly)
                                    )
                                    : null);
                    if (basicItem != null) {
                        fragment.setPriceText(fragment.basicPriceText, basicItem.price);
                    }
                    if (premiumItem != null) {
                        fragment.setPriceText(fragment.premiumPriceText, premiumItem.price);
                    }
                }
                // When billingFailed is set only the progress is hidden; cards, buttons and error
                // text keep whatever state they already had.
                if (fragment.billingFailed) {
                    fragment.setProgressVisible(false);
                } else {
                    // Cards are laid out only when billing is ready and purchasesChecked is set.
                    // Otherwise the progress stays visible and the task does nothing more, so it
                    // must run again later for the cards to appear.
                    if (fragment.billingReady && fragment.purchasesChecked) {
                        fragment.setProgressVisible(false);
                        if (fragment.basicCard != null) {
                            fragment.basicCard.setVisibility(View.VISIBLE);
                        }
                        if (fragment.premiumCard != null) {
                            fragment.premiumCard.setVisibility(View.VISIBLE);
                        }
                        if (fragment.errorText != null) {
                            fragment.errorText.setVisibility(View.GONE);
                        }
                        if (fragment.billingHelper != null) {
                            String removeAdsSku = fragment.removeAdsSku != null
                                    ? fragment.removeAdsSku
                                    : fragment.getString(R.string.sku_remove_ads);
                            ProductItem basicItem = fragment.billingHelper.itemRegistry.findItem(removeAdsSku);
                            // Prefers the fragment's stored appContext and falls back to
                            // fragment.getContext(); a null result skips the ads-removed flag check.
                            final Context cachedContext = fragment.appContext != null
                                    ? fragment.appContext
                                    : fragment.getContext();

                            // Branch order matters. A premium purchase marks the basic card
                            // purchased too; next come an owned ad-removal item (state 1) or the
                            // stored ads-removed flag, then a missing item, then a pending one
                            // (state 2). Only the remaining case gets a buy button.
                            if (fragment.isPremiumPurchased()) {
                                if (fragment.basicCard != null) {
                                    fragment.basicCard.setBackground(ContextCompat
                                            .getDrawable(fragment.requireContext(), R.drawable.bg_list_item_card_purchased));
                                }
                                fragment.showPurchasedStatus(fragment.basicStatusText);
                                BaseBuyFragment.hideButton(fragment.basicBuyButton);
                            } else if ((basicItem != null && basicItem.state == 1)
                                    || (cachedContext != null && CustomTextStore.isAdsRemoved(cachedContext))) {
                                if (fragment.basicCard != null) {
                                    fragment.basicCard.setBackground(ContextCompat
                                            .getDrawable(fragment.requireContext(), R.drawable.bg_list_item_card_purchased));
                                }
                                fragment.showPurchasedStatus(fragment.basicStatusText);
                                BaseBuyFragment.hideButton(fragment.basicBuyButton);
                            } else if (basicItem == null) {
                                if (fragment.basicCard != null) {
                                    fragment.basicCard.setBackground(ContextCompat
                                            .getDrawable(fragment.requireContext(), R.drawable.bg_list_item_card));
                                }
                                if (fragment.basicPriceSection != null) {
                                    fragment.basicPriceSection.setVisibility(View.VISIBLE);
                                }
                                if (fragment.basicStatusText != null) {
                                    fragment.basicStatusText.setVisibility(View.GONE);
                                    fragment.basicStatusText
                                            .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                                }
                                BaseBuyFragment.hideButton(fragment.basicBuyButton);
                                fragment.setPriceText(fragment.basicPriceText,
                                        fragment.getString(R.string.buy_price_unavailable));
                            } else if (basicItem.state == 2) {
                                if (fragment.basicStatusText != null) {
                                    fragment.basicStatusText.setVisibility(View.VISIBLE);
                                    fragment.basicStatusText.setText(R.string.purchase_pending);
                                    fragment.basicStatusText.setTextColor(ContextCompat
                                            .getColor(fragment.requireContext(), R.color.text_secondary));
                                }
                                BaseBuyFragment.hideButton(fragment.basicBuyButton);
                            } else {
                                // Mode 2 falls into BuyClickListener's default branch, which buys
                                // the ad-removal SKU.
                                View.OnClickListener listener = new BuyClickListener(
                                        fragment,
                                        2);
                                // The status text and its drawable are cleared, so a card that
                                // earlier showed a status returns to a plain price with a button.
                                if (fragment.basicStatusText != null) {
                                    fragment.basicStatusText.setVisibility(View.GONE);
                                    fragment.basicStatusText
                                            .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                                }
                                fragment.styleBuyButton(fragment.basicBuyButton, listener);
                            }
                        }
                        if (fragment.billingHelper != null) {
                            // Resolved the same way as for the price, so a lifetime user sees the
                            // lifetime product and others see the yearly subscription.
                            ProductItem premiumItem = fragment.isLifetimePremium()
                                    ? fragment.getAdvancedProductDetails()
                                    : (fragment.billingHelper != null
                                            ? fragment.billingHelper.itemRegistry.findItem(
                                                    fragment.advancedYearlySku != null
                                                            ? fragment.advancedYearlySku
                                                            : fragment.getString(R.string.sku_advanced_version_yearly)
                                            )
                                            : null);
                            // The premium card has no separate owned-item branch; ownership is
                            // decided only by isPremiumPurchased.
                            if (fragment.isPremiumPurchased()) {
                                if (fragment.premiumCard != null) {
                                    fragment.premiumCard.setBackground(ContextCompat
                                            .getDrawable(fragment.requireContext(), R.drawable.bg_list_item_card_purchased));
                                }
                                fragment.showPurchasedStatus(fragment.premiumStatusText);
                                BaseBuyFragment.hideButton(fragment.premiumBuyButton);
                            } else if (premiumItem == null) {
                                if (fragment.premiumCard != null) {
                                    fragment.premiumCard.setBackground(ContextCompat
                                            .getDrawable(fragment.requireContext(), R.drawable.bg_list_item_card));
                                }
                                if (fragment.premiumPriceSection != null) {
                                    fragment.premiumPriceSection.setVisibility(View.VISIBLE);
                                }
                                if (fragment.premiumStatusText != null) {
                                    fragment.premiumStatusText.setVisibility(View.GONE);
                                    fragment.premiumStatusText
                                            .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                                }
                                BaseBuyFragment.hideButton(fragment.premiumBuyButton);
                                fragment.setPriceText(fragment.premiumPriceText,
                                        fragment.getString(R.string.buy_price_unavailable));
                            } else {
                                // Resolved again from the same source as premiumItem; only a state
                                // of 2 makes the button hidden as pending.
                                ProductItem premiumBillingItem = fragment.isLifetimePremium()
                                        ? fragment.getAdvancedProductDetails()
                                        : (fragment.billingHelper != null
                                                ? fragment.billingHelper.itemRegistry.findItem(
                                                        fragment.advancedYearlySku != null
                                                                ? fragment.advancedYearlySku
                                                                : fragment.getString(R.string.sku_advanced_version_yearly)
                                                )
                                                : null);
                                if (premiumBillingItem != null && premiumBillingItem.state == 2) {
                                    if (fragment.premiumStatusText != null) {
                                        fragment.premiumStatusText.setVisibility(View.VISIBLE);
                                        fragment.premiumStatusText.setText(R.string.purchase_pending);
                                        fragment.premiumStatusText.setTextColor(ContextCompat
                                                .getColor(fragment.requireContext(), R.color.text_secondary));
                                    }
                                    BaseBuyFragment.hideButton(fragment.premiumBuyButton);
                                } else {
                                    // Mode 1 makes the button buy the lifetime or the yearly SKU,
                                    // following isLifetimePremium at click time.
                                    View.OnClickListener listener = new BuyClickListener(
                                            fragment,
                                            1);
                                    if (fragment.premiumStatusText != null) {
                                        fragment.premiumStatusText.setVisibility(View.GONE);
                                        fragment.premiumStatusText
                                                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                                    }
                                    fragment.styleBuyButton(fragment.premiumBuyButton, listener);
                                }
                            }
                        }
                    } else {
                        // Billing is not ready or purchasesChecked is unset, so the progress stays
                        // shown even though the prices above may already have been written.
                        fragment.setProgressVisible(true);
                    }
                }
                break;
            }
        }
    }
}
