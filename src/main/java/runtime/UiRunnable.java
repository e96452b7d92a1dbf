/*
 * Shared callback whose kind says what it serves. Kind 9 is BillingManager's connection
 * listener: once Play Billing is set up it starts the product-details chain, which nothing else
 * starts; a failed setup goes to the manager's callback.
 */
package runtime;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import billing.BillingManager;
import billing.PurchaseAcknowledger;

import java.util.ArrayList;

public final class UiRunnable implements BillingClientStateListener {
    public final int kind;
    public final Object target;

    public UiRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        BillingManager manager = (BillingManager) target;
        if (PurchaseAcknowledger.isSuccess(billingResult)) {
            manager.queryProductDetailsBatch(manager.catalog.productListsByType, 0, new ArrayList(), null);
        } else {
            manager.callback.onConnectionFailed(billingResult);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.w("MyGoogleBilling", "Billing service disconnected");
    }
}
