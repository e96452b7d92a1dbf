/*
 * Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves and
 * which is a store service that is not rebuilt here. It connects at once and reports setup OK,
 * answers product-details queries from catalog.txt beside this file, and keeps the purchases of
 * this process (none unless a test has set it to paid). A launched purchase flow ends unpaid:
 * USER_CANCELED, no purchase, no entitlement. Only code among the tests calls setPaidForTests.
 * Every answer is delivered on the main looper, as Play delivers it.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class BillingClient {

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    private static boolean paid;
    private static final List<Purchase> purchases = new ArrayList<>();
    private static List<ProductDetails> catalog;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * For tests only: when paid, a launched flow buys the product; setting it back to unpaid also
     * forgets every purchase made.
     */
    public static synchronized void setPaidForTests(boolean paidForTests) {
        paid = paidForTests;
        if (!paidForTests) {
            purchases.clear();
        }
    }

    /**
     * The context is ignored in this stub, whereas Play Billing uses it to bind to the Play Store
     * service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        // This stub never calls onBillingServiceDisconnected, which Play Billing calls when its
        // service connection drops, so ready stays true until endConnection.
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            for (ProductDetails details : catalog()) {
                if (details.getProductId().equals(product.productId) && details.getProductType().equals(product.productType)) {
                    found.add(details);
                }
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> owned = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : purchases) {
                if (purchase.productType.equals(params.productType)) {
                    owned.add(purchase);
                }
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    /**
     * Answers at once whether the flow could open; the outcome of the flow itself goes to the
     * PurchasesUpdatedListener afterwards.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        if (params.productDetailsParamsList.size() != 1) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "One product per purchase flow");
        }
        BillingFlowParams.ProductDetailsParams item = params.productDetailsParamsList.get(0);
        ProductDetails details = item.productDetails;
        if (details == null || (ProductType.SUBS.equals(details.getProductType()) && item.offerToken == null)) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "Product details or offer token missing");
        }
        synchronized (BillingClient.class) {
            // This stub has no consume call, so a bought one-time product stays owned until
            // setPaidForTests(false) clears the list, and relaunching it answers
            // ITEM_ALREADY_OWNED meanwhile.
            if (ownedPurchase(details.getProductId()) != null) {
                return result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned");
            }
            // The activity argument is never used and no purchase screen opens, unlike Play
            // Billing, which shows its purchase UI over that activity.
            if (!paid) {
                mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                        result(BillingResponseCode.USER_CANCELED, "The billing stand-in takes no payment"), null));
                return result(BillingResponseCode.OK, "");
            }
            Purchase purchase = new Purchase(details.getProductId(), details.getProductType(),
                    System.currentTimeMillis(), "stand-in-token-" + (purchases.size() + 1));
            purchases.add(purchase);
            List<Purchase> bought = new ArrayList<>();
            bought.add(purchase);
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought));
        }
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult answer;
        if (!ready) {
            answer = disconnected();
        } else {
            synchronized (BillingClient.class) {
                answer = result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token");
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                        purchase.acknowledged = true;
                        answer = result(BillingResponseCode.OK, "");
                    }
                }
            }
        }
        BillingResult response = answer;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(response));
    }

    private static Purchase ownedPurchase(String productId) {
        for (Purchase purchase : purchases) {
            if (purchase.getProducts().contains(productId)) {
                return purchase;
            }
        }
        return null;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected");
    }

    /** Reads catalog.txt once: id | type | title | description | formatted price a line. */
    private static synchronized List<ProductDetails> catalog() {
        if (catalog != null) {
            return catalog;
        }
        InputStream in = BillingClient.class.getResourceAsStream("catalog.txt");
        if (in == null) {
            throw new IllegalStateException("catalog.txt of the billing stand-in is not on the class path");
        }
        List<ProductDetails> products = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\\|");
                products.add(new ProductDetails(f[0], f[1], f[2], f[3], f[4]));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the billing stand-in's catalog", e);
        }
        catalog = products;
        return catalog;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        /**
         * Ignored by this stub: no pending purchase ever arises, since every Purchase it makes
         * reports PURCHASED at once.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("A PurchasesUpdatedListener is required");
            }
            return new BillingClient(listener);
        }
    }
}
