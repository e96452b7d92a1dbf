/*
 * Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves:
 * receives the answer to a product-details query.
 */
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
