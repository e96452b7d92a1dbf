/*
 * Declares the events the billing classes report upward: failures arrive with the BillingResult
 * that caused them, while successes carry purchases, product details or nothing.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

/**
 * Callback interface for billing events.
 */
public interface PurchaseCallbacks {
    /**
     * Also receives restore and refresh failures, including an empty purchase list.
     */
    void onSetupFailed(BillingResult result);
    void onProductDetailsFailed(BillingResult result);
    void onConnectionFailed(BillingResult result);
    void onPurchasesFound(ArrayList purchases);
    void onProductsLoaded(ArrayList details);
    void onPurchaseCompleted(Purchase purchase);
    /** Called for each owned purchase that matches a known product. */
    void onPurchaseNeedsAck(Purchase purchase);
    void onNotReady(BillingResult result);
    void onPurchaseLaunchFailed(BillingResult result);
    void onPurchasesRefreshed();
    void onQueryFailed(BillingResult result);
}
