/*
 * Sends acknowledgement requests to Play for purchases that are owned but not yet acknowledged,
 * and provides the shared success check used across the billing classes.
 */
package billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.List;

import app.inappmessaging.dispatch.InAppMessagingDispatcher;

/**
 * Acknowledges purchases with Google Play Billing.
 */
public abstract class PurchaseAcknowledger {

    /**
     * Only the OK code counts as success; every other code, including user cancellation, is
     * treated as a failure by the callers.
     */
    public static boolean isSuccess(BillingResult result) {
        return result.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Iterates through the provided purchases and acknowledges in-app and subscription
     * purchases that have succeeded and are not yet acknowledged.
     *
     * @param client    Active BillingClient instance
     * @param callbacks UI/app-layer listener for purchase events
     * @param catalog   Product catalog for resolving product types
     * @param purchases List of purchases to process
     */
    public static void acknowledgePurchases(BillingClient client, PurchaseCallbacks callbacks, ProductCatalog catalog, List<Purchase> purchases) {

        // With no client there is nothing to send, so the call returns without notifying the
        // callbacks.
        if (client == null) {
            return;
        }
        // A null list is treated as empty, so the loop simply does nothing.
        List<Purchase> safePurchases = (purchases != null) ? purchases : Collections.emptyList();
        for (Purchase purchase : safePurchases) {
            // Resolve product type from catalog
            String productType = null;
            // The type comes from the first product id only; until the catalog has product details
            // loaded, the lookup returns null and the purchase is skipped.
            if (purchase != null && !purchase.getProducts().isEmpty()) {
                ProductDetails details = catalog.findProductDetails(purchase.getProducts().get(0));
                if (details != null) {
                    productType = details.getProductType();
                }
            }

            // A null purchase or an unknown type leaves productType null, so it fails this check
            // and isPurchased never receives null.
            if (BillingClient.ProductType.INAPP.equals(productType) || BillingClient.ProductType.SUBS.equals(productType)) {
                InAppMessagingDispatcher listener = new InAppMessagingDispatcher(18, callbacks, purchase);

                // Only acknowledge if really purchased but not yet acknowledged
                if (PurchaseStateChecker.isPurchased(purchase) && !purchase.isAcknowledged()) {
                    String purchaseToken = purchase.getPurchaseToken();
                    AcknowledgePurchaseParams params =
                            AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchaseToken)
                                    .build();
                    // The request is asynchronous; its outcome goes to the listener, not back to
                    // this method.
                    client.acknowledgePurchase(params, listener);
                }
            }
        }
    }
}
