/*
 * Turns Google Play purchases into the app's register level, stored through CustomTextStore: 0 for
 * none, 1 for ad removal, 2 for the lifetime or yearly premium. A lifetime purchase also sets the
 * persistent "grandfathered_premium" preference, which from then on pins the level at 2 regardless
 * of other purchases. buildProductList names the three products and their billing types, and the
 * two apply methods map each product to a level. reportSubscriptionExpiry passes a
 * "sub_expiring_soon" value to Firebase Analytics based on the yearly purchase time.
 */
package app.purchase;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norrofen.lianzi.R;
import com.norrofen.lianzi.main.MainActivity;

import billing.BillingManager;
import billing.ProductSpec;
import ef.CustomTextStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Centralizes Google Play billing bridging and controls update of premium
 * levels from purchase information.
 */
public final class PurchaseManager {

    public final MainActivity activity;
    public final Context appContext;

    public BillingManager billingManager;

    public PurchaseManager(MainActivity activity) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
    }

    /**
     * Handles a single purchase; anything not in the PURCHASED state, such as a pending one, is
     * ignored.
     */
    public static void applyPurchase(Context context, Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // A previously recorded lifetime purchase wins over the products in this purchase.
        if (defaultSharedPreferences.getBoolean("grandfathered_premium", false)) {
            CustomTextStore.setRegisterLevel(context, 2);
            return;
        }
        // Starts from the stored level, so this method only raises it. With a stored 1 and a
        // purchase holding only the ad-removal SKU the result stays 1; a yearly SKU makes it 2.
        int highestLevel = PreferenceManager.getDefaultSharedPreferences(context).getInt("register_level", 0);
        Collection<String> products = purchase.getProducts();

        for (String product : products) {
            // The lifetime SKU records the flag and returns at once, skipping any remaining
            // products.
            if (context.getString(R.string.sku_advanced_version).equals(product)) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putBoolean("grandfathered_premium", true);
                editor.apply();
                CustomTextStore.setRegisterLevel(context, 2);
                return;
            }
            if (context.getString(R.string.sku_advanced_version_yearly).equals(product)) {
                highestLevel = Math.max(highestLevel, 2);
            } else if (context.getString(R.string.sku_remove_ads).equals(product)) {
                highestLevel = Math.max(highestLevel, 1);
            }
        }

        CustomTextStore.setRegisterLevel(context, highestLevel);
    }

    /**
     * Ad removal and the lifetime version are one-time "inapp" products; the yearly version is a
     * "subs" subscription.
     */
    public static ArrayList buildProductList(Context context) {
        ArrayList products = new ArrayList();
        products.add(new ProductSpec(context.getString(R.string.sku_remove_ads), "inapp"));
        products.add(new ProductSpec(context.getString(R.string.sku_advanced_version), "inapp"));
        products.add(new ProductSpec(context.getString(R.string.sku_advanced_version_yearly), "subs"));
        return products;
    }

    /**
     * Recomputes the level from the full purchase list, so unlike applyPurchase it can lower it,
     * down to 0 when no recognised product is purchased. Null entries and entries not in the
     * PURCHASED state are skipped.
     */
    public static void applyPurchases(Context context, ArrayList purchases) {
        boolean lifetimePurchased = false;
        boolean yearlyPurchased = false;
        boolean basicPurchased = false;
        Purchase yearlyPurchase = null;

        Iterator iterator = purchases.iterator();
        while (iterator.hasNext()) {
            Purchase purchase = (Purchase) iterator.next();

            if (purchase == null) {
                continue;
            }
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }

            // yearlyPurchase keeps the last purchase seen that holds the yearly SKU; its purchase
            // time drives reportSubscriptionExpiry.
            for (String sku : purchase.getProducts()) {
                if (context.getString(R.string.sku_advanced_version).equals(sku)) {
                    lifetimePurchased = true;
                } else if (context.getString(R.string.sku_advanced_version_yearly).equals(sku)) {
                    yearlyPurchased = true;
                    yearlyPurchase = purchase;
                } else if (context.getString(R.string.sku_remove_ads).equals(sku)) {
                    basicPurchased = true;
                }
            }
        }

        // Precedence is a lifetime purchase in this list, then the stored grandfathered flag, then
        // yearly, then ad removal. Only the yearly case passes a purchase to the expiry report;
        // all others pass null.
        if (lifetimePurchased) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean("grandfathered_premium", true);
            editor.apply();
            CustomTextStore.setRegisterLevel(context, 2);
            PurchaseManager.reportSubscriptionExpiry(context, null);
            return;
        }

        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("grandfathered_premium", false)) {
            CustomTextStore.setRegisterLevel(context, 2);
            PurchaseManager.reportSubscriptionExpiry(context, null);
            return;
        }

        // Reached only when the flag was not set, so the level is decided by the current list
        // alone.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("grandfathered_premium", false);
        editor.apply();
        if (yearlyPurchased) {
            CustomTextStore.setRegisterLevel(context, 2);
            PurchaseManager.reportSubscriptionExpiry(context, yearlyPurchase);
        } else if (basicPurchased) {
            CustomTextStore.setRegisterLevel(context, 1);
            PurchaseManager.reportSubscriptionExpiry(context, null);
        } else {
            CustomTextStore.setRegisterLevel(context, 0);
            PurchaseManager.reportSubscriptionExpiry(context, null);
        }
    }

    public static void reportSubscriptionExpiry(Context context, Purchase purchase) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        // Without a purchase, the value passed for "sub_expiring_soon" is null.
        if (purchase == null) {
            analytics.setUserProperty("sub_expiring_soon", null);
            return;
        }

        // The user property is set to "true" once 335 days have passed since the purchase.
        final long PURCHASE_CYCLE_MS = 28944000000L;

        long purchaseTime = purchase.getPurchaseTime();
        // For a purchase at time T the value becomes "true" once the current time passes T +
        // 28944000000 ms; at exactly that instant it is still null.
        boolean expiringSoon = System.currentTimeMillis() > (purchaseTime + PURCHASE_CYCLE_MS);
        String value = expiringSoon ? "true" : null;
        analytics.setUserProperty("sub_expiring_soon", value);
    }
}
