/*
 * Runs the current purchase screen on Google Play Billing. bindSubclassViews reads the three
 * product IDs from resources, picks the premium hint and adds a restore button that starts
 * disabled. It then shows progress, stops MainActivity's entitlement sync and starts a
 * BillingManager whose events reach this fragment through a DispatchListener. Ownership is judged
 * from productCatalog states and stored preferences, and handlePurchase records purchases and then
 * refreshes the screen through runOnUi. onResume queries purchases again once billing is ready,
 * and onDestroy ends the connection.
 */
package com.norrofen.lianzi.buy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import ads.response.parse.BezierMath;

import app.inappmessaging.dispatch.DispatchRunnable;
import app.purchase.BuyClickListener;
import app.purchase.BuyRefreshTask;
import app.purchase.PurchaseManager;

import billing.BillingManager;
import billing.ProductItem;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.norrofen.lianzi.main.MainActivity;

import ef.CustomTextStore;

import library.version.DispatchListener;

import java.util.Iterator;
import java.util.List;

public class BuyFragment extends BaseBuyFragment {

    public Context appContext;
    public BillingManager billingHelper;
    public boolean purchasesChecked;
    public String removeAdsSku;
    public String advancedSku;
    public String advancedYearlySku;
    public TextView premiumHintText;
    /**
     * Product ID of the last purchase flow started by startPurchase.
     */
    public String pendingSku;
    public String errorMessage;
    public boolean billingFailed;
    public boolean billingReady;

    @Override
    public final void bindSubclassViews(View view) {
        appContext = requireContext().getApplicationContext();
        removeAdsSku = appContext.getString(com.norrofen.lianzi.R.string.sku_remove_ads);
        advancedSku = appContext.getString(com.norrofen.lianzi.R.string.sku_advanced_version);
        advancedYearlySku = appContext.getString(com.norrofen.lianzi.R.string.sku_advanced_version_yearly);
        premiumHintText = view.findViewById(com.norrofen.lianzi.R.id.buy_premium_purchase_hint);
        if (premiumHintText != null) {
            // billingHelper is created only further down, so on a first bind the catalog checks
            // return nothing and only the grandfathered preference can choose the permanent hint.
            if (isLifetimePremium()) {
                premiumHintText.setText(com.norrofen.lianzi.R.string.buy_price_hint_permanent);
            } else {
                premiumHintText.setText(com.norrofen.lianzi.R.string.buy_price_hint_per_year);
            }
        }
        setHeaderActionButton(getString(com.norrofen.lianzi.R.string.restore_purchase), new BuyClickListener(this, 0));
        // Restore starts disabled; BuyClickListener is attached now, so only the enabled state has
        // to change later.
        setHeaderActionButtonEnabled(false);
        // The footer link opens register-code activation and the secondary button the list-based
        // buy page (BuyClickListener 3 and 4).
        footerLinkText.setText(com.norrofen.lianzi.R.string.buy_have_register_code);
        footerLinkText.setVisibility(View.VISIBLE);
        footerLinkText.setOnClickListener(new BuyClickListener(this, 3));
        secondaryActionButton.setText(com.norrofen.lianzi.R.string.buy_all_products);
        secondaryActionButton.setVisibility(View.VISIBLE);
        secondaryActionButton.setOnClickListener(new BuyClickListener(this, 4));

        setProgressVisible(true);
        FragmentActivity activity = getActivity();
        // Stops MainActivity's entitlement sync before this screen opens its own billing
        // connection.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).stopGooglePlayEntitlementSync();
        }
        billingHelper = new BillingManager(requireActivity(), PurchaseManager.buildProductList(appContext), new DispatchListener(13, this));
        billingHelper.startConnection();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restores purchases only when there is a manager, billingReady is set and the client
        // reports isReady, so an onResume call before the connection is up does nothing.
        if (billingHelper != null) {
            if (billingReady) {
                BillingClient client = billingHelper.billingClient;
                if (client != null && client.isReady()) {
                    billingHelper.restorePurchases();
                }
            }
        }
    }

    /**
     * True when the grandfathered_premium preference is set, or when the advanced product's
     * catalog state is 1 or 2. Any other state, a missing product or a missing manager gives
     * false. Uses getContext() for the context when appContext is not set yet.
     */
    public final boolean isLifetimePremium() {
        Context context = appContext != null ? appContext : getContext();
        if (context != null && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("grandfathered_premium", false)) {
            return true;
        }
        ProductItem advancedProductDetails = getAdvancedProductDetails();
        if (advancedProductDetails != null && advancedProductDetails.state == 1) {
            return true;
        }
        ProductItem productDetails = getAdvancedProductDetails();
        return productDetails != null && productDetails.state == 2;
    }

    public final ProductItem getAdvancedProductDetails() {
        if (billingHelper == null) return null;
        // Uses the cached SKU when one is bound and otherwise reads the resource, so the lookup
        // works before bindSubclassViews too.
        String productId = advancedSku != null
                ? advancedSku
                : getString(com.norrofen.lianzi.R.string.sku_advanced_version);
        return billingHelper.itemRegistry.findItem(productId);
    }

    /**
     * Unlike isLifetimePremium, accepts state 1 of either the one-time or the yearly product, or
     * CustomTextStore.isPremiumUnlocked. It ignores the grandfathered preference and state 2.
     */
    public final boolean isPremiumPurchased() {
        Context context = appContext != null ? appContext : getContext();
        ProductItem advancedProductDetails = getAdvancedProductDetails();
        if (advancedProductDetails != null && advancedProductDetails.state == 1) {
            return true;
        }
        ProductItem yearlyProductDetails = null;
        if (billingHelper != null) {
            String productId = advancedYearlySku != null
                    ? advancedYearlySku
                    : getString(com.norrofen.lianzi.R.string.sku_advanced_version_yearly);
            yearlyProductDetails = billingHelper.itemRegistry.findItem(productId);
        }
        return (yearlyProductDetails != null && yearlyProductDetails.state == 1)
                || (context != null && CustomTextStore.isPremiumUnlocked(context));
    }

    /**
     * Enables the restore button, which starts disabled, once the products have loaded.
     */
    public final void setRestoreEnabled(boolean restoreEnabled) {
        setHeaderActionButtonEnabled(restoreEnabled);
    }

    /**
     * Shows or hides both purchase cards, as when an error message takes their place.
     */
    public final void setContentVisible(boolean visible) {
        if (basicCard != null) {
            basicCard.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (premiumCard != null) {
            premiumCard.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void refreshBuyState() {
        runOnUi(new BuyRefreshTask(this, 2));
    }

    /**
     * Does nothing when there is no billing manager, for example after onDestroy has run. Otherwise
     * it stores the SKU in pendingSku and logs a start_purchase event with sku_id, product_tier and
     * buy_channel before the flow opens.
     */
    public final void startPurchase(String productId) {
        if (billingHelper != null) {
            pendingSku = productId;
            Bundle params = BezierMath.bundleOf("sku_id", productId);
            params.putString("product_tier", getProductTier(productId));
            params.putString("buy_channel", "googleplay");
            logAnalyticsEvent("start_purchase", params);
            billingHelper.launchPurchaseFlow(productId);
        }
    }

    /**
     * Maps a product ID to the tier label used in analytics: remove-ads is basic, both advanced
     * SKUs are premium, and anything else, null included, is unknown.
     */
    public final String getProductTier(String productId) {
        if ((removeAdsSku != null ? removeAdsSku : getString(com.norrofen.lianzi.R.string.sku_remove_ads)).equals(productId)) {
            return "basic";
        }
        if ((advancedSku != null ? advancedSku : getString(com.norrofen.lianzi.R.string.sku_advanced_version)).equals(productId)
                || (advancedYearlySku != null ? advancedYearlySku : getString(com.norrofen.lianzi.R.string.sku_advanced_version_yearly)).equals(productId)) {
            return "premium";
        }
        return "unknown";
    }

    /**
     * Logs purchase_failed with the stage, the SKU and its tier when known, the billing response
     * code and any debug message.
     */
    public static void reportPurchaseFailure(BuyFragment fragment, String stage, String productId, BillingResult billingResult) {
        Bundle params = BezierMath.bundleOf("stage", stage);
        if (productId != null) {
            params.putString("sku_id", productId);
            params.putString("product_tier", fragment.getProductTier(productId));
        }
        params.putInt("response_code", billingResult.getResponseCode());
        if (billingResult.getDebugMessage() != null) {
            params.putString("debug_message", billingResult.getDebugMessage());
        }
        fragment.logAnalyticsEvent("purchase_failed", params);
    }

    /**
     * Drops the task when there is no activity or isAdded() is false; otherwise it posts the task on the
     * UI thread wrapped in a DispatchRunnable with this fragment.
     */
    public final void runOnUi(Runnable runnable) {
        Activity activity = getActivity();
        if (activity == null || !isAdded()) {
            return;
        }
        activity.runOnUiThread(new DispatchRunnable(7, this, runnable));
    }

    public static void showMessageOnUi(BuyFragment fragment, int messageResId, Object[] formatArgs) {
        Context context = fragment.appContext;
        if (context == null) {
            return;
        }
        String message = formatArgs.length == 0 ? context.getString(messageResId) : context.getString(messageResId, formatArgs);
        fragment.runOnUi(new DispatchRunnable(6, fragment, message));
    }

    /**
     * Marks every product in the purchase as owned in the catalog and applies the purchase through
     * PurchaseManager. If any product is one of the three known SKUs, it queues one
     * BuyRefreshTask(0). It always ends with refreshBuyState.
     */
    public static void handlePurchase(BuyFragment fragment, Purchase purchase) {
        List<String> products = purchase.getProducts();
        if (fragment.billingHelper != null) {
            Iterator<String> it = products.iterator();
            while (it.hasNext()) {
                fragment.billingHelper.markOwned(it.next());
            }
        }
        if (fragment.appContext != null) {
            PurchaseManager.applyPurchase(fragment.appContext, purchase);
        }
        Context context = fragment.appContext != null ? fragment.appContext : fragment.getContext();
        if (context != null) {
            Iterator<String> it = products.iterator();
            while (it.hasNext()) {
                String productId = it.next();
                if (context.getString(com.norrofen.lianzi.R.string.sku_remove_ads).equals(productId) || context.getString(com.norrofen.lianzi.R.string.sku_advanced_version).equals(productId) || context.getString(com.norrofen.lianzi.R.string.sku_advanced_version_yearly).equals(productId)) {
                    fragment.runOnUi(new BuyRefreshTask(fragment, 0));
                    // One refresh covers all matching products, so the loop stops at the first
                    // match.
                    break;
                }
            }
        }
        fragment.refreshBuyState();
    }

    @Override
    public final void onDestroy() {
        if (billingHelper != null) {
            BillingClient client = billingHelper.billingClient;
            if (client != null) {
                client.endConnection();
                // Nulls the client after endConnection so that checks on billingClient find no
                // connection, then drops the manager itself.
                billingHelper.billingClient = null;
            }
            billingHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // Clears the one view this subclass holds before the base class clears its own.
        premiumHintText = null;
        super.onDestroyView();
    }

}
