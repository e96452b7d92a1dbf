/*
 * Shared task whose kind says what it serves. Kind 9 is BillingManager's
 * PurchasesUpdatedListener: the purchases of a finished purchase flow are acknowledged, and the
 * acknowledgement reports them to the callback. A cancelled or failed flow leaves everything as
 * it was.
 */
package tasks;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import billing.ProductCatalog;
import billing.PurchaseAcknowledger;
import billing.PurchaseCallbacks;

import java.util.List;

public final class RedirectTask implements PurchasesUpdatedListener {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public RedirectTask(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    // Kind 9: target is the one-slot BillingClient holder, first the callback, second the catalog.
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (PurchaseAcknowledger.isSuccess(billingResult) && purchases != null) {
            PurchaseAcknowledger.acknowledgePurchases(((BillingClient[]) target)[0], (PurchaseCallbacks) first,
                    (ProductCatalog) second, purchases);
        } else {
            Log.w("MyGoogleBilling", "Purchase flow ended: " + billingResult.getResponseCode() + " "
                    + billingResult.getDebugMessage());
        }
    }
}
