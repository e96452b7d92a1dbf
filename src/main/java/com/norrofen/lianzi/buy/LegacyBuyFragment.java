/*
 * Older list-based purchase screen. initView shows the progress bar, clears billingReady and
 * starts a BillingManager for two one-time SKUs, with events routed back through a
 * DispatchListener that holds this fragment. Clicks on the restore button, the advantages link and
 * list items go to listener objects that hold this fragment. handlePurchase records a purchase and
 * raises the register level, onResume restores purchases once billingReady is set, and onDestroy
 * ends the connection.
 */
package com.norrofen.lianzi.buy;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import ads.response.parse.BezierMath;

import app.purchase.FragmentRunnable;
import app.purchase.ItemClickHandler;
import app.purchase.LegacyBuyAdapter;
import app.purchase.LegacyBuyClickListener;

import billing.BillingManager;
import billing.ProductSpec;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.norrofen.lianzi.main.BaseFragment;

import ef.CustomTextStore;

import library.version.DispatchListener;

import java.util.ArrayList;
import java.util.HashMap;

public class LegacyBuyFragment extends BaseFragment {

    public BillingManager billingHelper;
    public LegacyBuyAdapter productAdapter;
    public ArrayList productItems;
    public ListView productList;
    public final HashMap skuCache = new HashMap();
    public ProgressBar progressBar;
    public boolean billingReady;
    public String pendingSku;

    @Override
    public final int getLayoutResId() {
        return com.norrofen.lianzi.R.layout.fragment_buy_legacy;
    }

    @Override
    public final void initView(View view) {
        productList = view.findViewById(com.norrofen.lianzi.R.id.item_listView);
        progressBar = view.findViewById(com.norrofen.lianzi.R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        // Reset here so onResume does not restore purchases before the new connection has reported
        // ready.
        billingReady = false;
        ArrayList skuList = new ArrayList();
        // Only the remove-ads and advanced SKUs are queried, both as in-app products; there is no
        // yearly product here.
        skuList.add(new ProductSpec(getString(com.norrofen.lianzi.R.string.sku_remove_ads), "inapp"));
        skuList.add(new ProductSpec(getString(com.norrofen.lianzi.R.string.sku_advanced_version), "inapp"));
        billingHelper = new BillingManager(requireActivity(), skuList, new DispatchListener(14, this));
        billingHelper.startConnection();

        setHeaderActionButton(getString(com.norrofen.lianzi.R.string.restore_purchase), new LegacyBuyClickListener(this, 0));
        view.findViewById(com.norrofen.lianzi.R.id.advantage_of_advanced_version).setOnClickListener(new LegacyBuyClickListener(this, 1));
        productList.setOnItemClickListener(new ItemClickHandler(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (billingHelper != null && billingReady) {
            billingHelper.restorePurchases();
        }
    }

    /**
     * Reads the SKUs from resources on every call; a null or unmatched ID gives unknown.
     */
    public final String getProductTier(String productId) {
        if (getString(com.norrofen.lianzi.R.string.sku_remove_ads).equals(productId)) {
            return "basic";
        }
        if (getString(com.norrofen.lianzi.R.string.sku_advanced_version).equals(productId)) {
            return "premium";
        }
        return "unknown";
    }

    public static void reportPurchaseFailure(LegacyBuyFragment fragment, String stage, String productId, BillingResult billingResult) {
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
     * Uses only the first product of the purchase, clears pendingSku and marks that product owned.
     * Remove-ads raises register_level to 1 only from 0, and the advanced SKU always sets it to 2.
     * Both post FragmentRunnable(1) on the UI thread, and FragmentRunnable(2) is posted whenever
     * productAdapter exists.
     */
    public static void handlePurchase(LegacyBuyFragment fragment, Purchase purchase) {
        String productId = purchase.getProducts().get(0);
        fragment.pendingSku = null;
        fragment.billingHelper.markOwned(productId);
        if (fragment.productAdapter != null) {
            fragment.requireActivity().runOnUiThread(new FragmentRunnable(fragment, 2));
        }
        if (productId.equals(fragment.getString(com.norrofen.lianzi.R.string.sku_remove_ads))) {
            fragment.requireActivity().runOnUiThread(new FragmentRunnable(fragment, 1));
            // This check keeps an existing level of 2 from being lowered to 1.
            if (PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getInt("register_level", 0) == 0) {
                CustomTextStore.setRegisterLevel(fragment.requireContext(), 1);
            }
        } else {
            if (productId.equals(fragment.getString(com.norrofen.lianzi.R.string.sku_advanced_version))) {
                fragment.requireActivity().runOnUiThread(new FragmentRunnable(fragment, 1));
                CustomTextStore.setRegisterLevel(fragment.requireContext(), 2);
            }
        }
    }

    @Override
    public final void onDestroy() {
        BillingManager billingManager = billingHelper;
        if (billingManager != null) {
            BillingClient client = billingManager.billingClient;
            if (client != null) {
                client.endConnection();
                // Clears the client reference after ending the connection, then drops the manager
                // so later checks see null.
                billingManager.billingClient = null;
            }
            billingHelper = null;
        }
        super.onDestroy();
    }

}
