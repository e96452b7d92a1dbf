/*
 * BillingManager's connection listener (kind 9): once Play Billing is set up it starts the
 * product-details chain, which nothing else starts; a failed setup goes to the manager's callback.
 */
package billing;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

public final class BillingConnectionListener implements BillingClientStateListener {
    public final int kind;
    public final Object target;

    public BillingConnectionListener(int kind, Object target) {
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
