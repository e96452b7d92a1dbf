/*
 * Decides whether a Play purchase counts as owned.
 */
package billing;

import android.util.Log;

import com.android.billingclient.api.Purchase;

/**
 * Purchase state helpers for Google Play Billing.
 */
public abstract class PurchaseStateChecker
{
/**
 * Determine if a purchase is considered 'purchased' (active) according to Google Play APIs.
 *
 * @param purchase The purchase instance to check.
 * @return true if active, false otherwise.
 */
public static boolean isPurchased(Purchase purchase)
  {
    // Only PURCHASED counts; pending and unspecified states give false, and a null purchase throws
    // here. Every call is logged at error level.
    int purchaseState = purchase.getPurchaseState();
    Log.e("PurchaseUtils", "isPurchasedRemote: " + purchaseState);
    return purchaseState == Purchase.PurchaseState.PURCHASED;
  }
  
  
}
