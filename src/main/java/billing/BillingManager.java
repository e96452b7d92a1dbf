/*
 * Coordinates Google Play Billing for one activity: it connects the client, loads product details,
 * builds the item list, restores owned purchases and launches purchases. Loading runs as
 * asynchronous chains in which each response handler calls back into queryProductDetailsBatch or
 * queryPurchasesByType with the next index, so each chain has only one query in flight at a time.
 * The catalog, item registry and callback are shared with those handlers and with
 * RestorePurchasesCallback. startConnection must run before any query, because billingClient stays
 * null until then. Product details must be loaded before launchPurchaseFlow or refreshPurchases
 * can proceed.
 */
package billing;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import analytics.AnalyticsLogger;

import tasks.RedirectTask;

public final class BillingManager {
	
	public final FragmentActivity activity;
	/**
	 * Null until startConnection builds it; restorePurchases and refreshPurchases check for that,
	 * while the query and launch methods assume it is set.
	 */
	public BillingClient billingClient;
	public final PurchaseCallbacks callback;           // UI/app-layer callback
	public final ProductCatalog catalog;
	public final ProductItemRegistry itemRegistry;
	public int connectionState = 0;
	
	/**
	 * The catalog turns the product specs into query lists up front; the registry starts empty and
	 * shares the same callback.
	 */
	public BillingManager(FragmentActivity activity, ArrayList products, PurchaseCallbacks callback) {
		this.activity = activity;
		this.callback = callback;
		this.catalog = new ProductCatalog(products);
		this.itemRegistry = new ProductItemRegistry(callback);
	}
	
	public final void startConnection() {
		// A one-slot array lets the purchases-updated listener be built before the client exists;
		// the slot is filled once build returns.
		BillingClient[] billingClientHolder =
		                new BillingClient[1];
		PurchasesUpdatedListener listener =
		                new RedirectTask(
		                                billingClientHolder,
		                                callback,
		                                catalog,
		                                9
		                                );
		
		BillingClient.Builder builder =
		                BillingClient
		                                .newBuilder(
		                                                activity
		                                                        )
		                                .enablePendingPurchases()
		                                .setListener(listener);
		
		billingClient = builder.build();
		
		billingClientHolder[0] = billingClient;
		
		BillingClientStateListener stateListener =
		                new BillingConnectionListener(
		                                9,
		                                this
		                                );
		
		// The connection is made asynchronously, and its outcome is delivered to the state
		// listener created with this manager.
		billingClient.startConnection(stateListener);
	}
	
	/* Initiate purchase flow for a given product ID */
	public final void launchPurchaseFlow(String productId) {
		ProductDetails details = catalog.findProductDetails(productId);
		
		// Details are null before product details are loaded or when the id is unknown; in either
		// case the flow is not started.
		if (details == null) {
			Log.e(
			                "MyGoogleBilling",
			                "ProductDetails is null"
			                );
			return;
		}
		
		ProductDetailsParams.Builder productDetailsParamsBuilder = ProductDetailsParams.newBuilder().setProductDetails(details);
		// A subscription needs an offer token, and the first offer is always the one used; if
		// there are no offers, the params are built without a token.
		if(BillingClient.ProductType.SUBS.equals(details.getProductType())) {
			ProductDetails.SubscriptionOfferDetails offerDetails = null;
			List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
			if (offers != null && !offers.isEmpty()) {
				offerDetails = offers.get(0);
			}
			if(offerDetails != null) {
				productDetailsParamsBuilder.setOfferToken(offerDetails.getOfferToken());
			}
		}
		
		ImmutableList<ProductDetailsParams> productDetailsList =
		                ImmutableList.of(
		                                productDetailsParamsBuilder.build()
		                                                );
		
		BillingFlowParams billingFlowParams =
		                BillingFlowParams
		                                .newBuilder()
		                                .setProductDetailsParamsList(productDetailsList)
		                                .setIsOfferPersonalized(true)
		                                .build();
		
		BillingResult result =
		                billingClient.launchBillingFlow(
		                                activity,
		                                billingFlowParams
		                                               );
		
		// Only a failure to open the flow is reported here; the purchase outcome itself arrives
		// through the purchases-updated listener.
		if (!PurchaseAcknowledger.isSuccess(result)) {
			callback.onPurchaseLaunchFailed(result);
		}
	}

    public final void buildProductList(ArrayList<ProductDetails> detailsList) {
		// 1. Reset inventory
        ArrayList<ProductItem> inventory = itemRegistry.items;
		// The registry list is cleared so that a repeated load replaces the items instead of
		// appending duplicates; any ownership marks are lost until purchases are restored.
		inventory.clear();
		
		// 2. Build a ProductItem per product
        for (ProductDetails details : detailsList) {
			String id = details.getProductId();
			String title = details.getTitle();
			String desc = details.getDescription();
			String type = details.getProductType();
			String price;
			
			// One-time products use their single formatted price; every other product is priced
			// from its subscription offers.
			if (details.getOneTimePurchaseOfferDetails() != null) {
                ProductDetails.OneTimePurchaseOfferDetails oneTime = Objects.requireNonNull(details.getOneTimePurchaseOfferDetails());
				price = oneTime.getFormattedPrice();
			} else {
				// Stays empty when no offer has a phase with a formatted price.
				price = "";
				boolean found = false;
                List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
                if (offers != null && !offers.isEmpty()) {
                    for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                        if (offer == null) continue;
                        ProductDetails.PricingPhases phases = offer.getPricingPhases();
                        if (phases != null) {
                            List<ProductDetails.PricingPhase> phaseList = phases.getPricingPhaseList();
                            if (phaseList != null && !phaseList.isEmpty()) {
                                // Take the first priced phase, searching from the last one
                                for (int i = phaseList.size() - 1; i >= 0; i--) {
                                    ProductDetails.PricingPhase phase = phaseList.get(i);
                                    if (phase != null && phase.getFormattedPrice() != null) {
                                        price = phase.getFormattedPrice();
                                        found = true;
                                        break;
                                    }
                                }
                                // Stops the offer loop as soon as any price is found.
                                if (found) break;
                            }
                        }
                    }
                }
            }
			ProductItem item = new ProductItem();
			item.productId = id;
			item.title = title;
			item.description = desc;
			item.price = price;
			// New items start as not owned with no linked offers; ownership is filled in later
			// from purchases.
			item.state = 0;
			item.offers = null;
			inventory.add(item);
		}
        // Attach the remove_ads item as an offer of the fonts and advanced-version items
		{
			ProductItem removeAds = null;
            for (ProductItem item : inventory) {
				// Matching is by substring, and only the first item that contains it is linked.
				if (item.productId.contains("remove_ads")) {
					removeAds = item;
					break;
				}
			}
			if (removeAds != null) {
				List<ProductItem> fonts = new ArrayList<>();
                for (ProductItem it : inventory) {
					if (it.productId.contains("buy_all_fonts") || it.productId.contains("advanced_version")) {
						fonts.add(it);
					}
				}
				// Attach removeAds as offer for each font
                for (ProductItem pi : fonts) {
					// Each matching item gets a one-element offers list, so marking it owned also
					// marks the linked item owned.
					pi.offers = Collections.singletonList(removeAds);
				}
			}
		} {
			// Stored before the callback and the restore so that findProductDetails, and through
			// it acknowledgement and launch, can resolve these products.
			catalog.productDetails = (detailsList);
			callback.onProductsLoaded((detailsList));
		}
		
		// Purchases are queried only after the item list and catalog details exist.
		restorePurchases(); // Finally call restore purchases
	}
	
	public final void queryProductDetailsBatch(List<List<QueryProductDetailsParams.Product>> lists, int i, ArrayList accumulated, BillingResult payload) {
		// All batches are done. An empty result with a carried error is reported as a details
		// failure; otherwise the items are built, even from partial results, or from an empty list
		// when no error was carried.
		if (i >= lists.size()) {
			if (accumulated.isEmpty() && payload != null) {
				callback.onProductDetailsFailed(payload);
			} else {
				this.buildProductList(accumulated); // Proceed to build items and restore purchases
			}
		} else {
			List products = lists.get(i);
			QueryProductDetailsParams params = QueryProductDetailsParams
			                                .newBuilder()
			                                .setProductList(products)
			                                .build();
			// The handler continues the chain with i + 1 when this batch answers.
			QueryResponseHandler handler =
			                new QueryResponseHandler(this, i, lists, accumulated,
			                                payload);
			
			billingClient.queryProductDetailsAsync(params,
			                handler);
		}
	}
	
	/* Restore/query active purchases from Google Play */
	public final void restorePurchases() {
		BillingClient client = billingClient;
		PurchaseCallbacks listener = callback;
		// Readiness problems go to onNotReady: ERROR when no client exists, and
		// SERVICE_DISCONNECTED when a client exists but is not connected.
		if (client == null) {
			Log.e(
			                "MyGoogleBilling",
			                "BillingClient is null"
			                );
			listener.onNotReady(
			                BillingResult
			                                .newBuilder()
			                                .setResponseCode(
			                                                BillingClient.BillingResponseCode.ERROR
			                                                )
			                                .setDebugMessage(
			                                                "BillingClient is null"
			                                                )
			                                .build()
			                    );
		} else if (!client.isReady()) {
			listener.onNotReady(
			                BillingResult
			                                .newBuilder()
			                                .setResponseCode(
			                                                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
			                                                )
			                                .setDebugMessage(
			                                                "BillingClient is not ready"
			                                                )
			                                .build()
			                    );
		} else {
			PurchasesCallback callback2 =
			                new AnalyticsLogger(7,
			                                this);
			queryAllPurchases(callback2);
		}
	}
	
	public final void queryAllPurchases(PurchasesCallback callback2) {
		List productTypes = catalog.productTypes;
		// With no product types, the callback gets an empty list at once, synchronously, and Play
		// is not queried.
		if (productTypes == null || productTypes.isEmpty()) {
			callback2.onPurchasesFetched(new ArrayList<>());
		} else {
			ArrayList allPurchases =
			                new ArrayList<>();
			queryPurchasesByType(productTypes,
			                0, allPurchases,
			                callback2);
		}
	}
	
	public final void queryPurchasesByType(List types, int index, ArrayList allPurchases, PurchasesCallback callback2) {
		// Reached after the last type answers; the list then holds every type's purchases in
		// catalog type order.
		if (index >= types.size()) {
			callback2.onPurchasesFetched(allPurchases);
		} else {
			String productType = (String) types.get(index);
			
			QueryPurchasesParams params = QueryPurchasesParams
			                                .newBuilder()
			                                .setProductType(productType)
			                                .build();
			
			QueryResponseHandler handler =
			                new QueryResponseHandler(
			                                this,
			                                callback2,
			                                allPurchases,
			                                types,
			                                index
			                                );
			
			// One query is sent per product type; the handler either reports the failure or
			// recurses with index + 1.
			billingClient.queryPurchasesAsync(params, handler);
		}
	}
	
	/* Refresh or trigger purchases update */
	public final void refreshPurchases() {
		BillingClient client = billingClient;
		PurchaseCallbacks listener = callback;
		
		// The checks run in order, and the first problem is reported through onSetupFailed: no
		// client, then no product queries, then no loaded product details. A refresh before
		// details are loaded therefore always fails.
		if (client == null) {
			Log.e(
			                "MyGoogleBilling",
			                "BillingClient is null"
			                );
			listener.onSetupFailed(
			                BillingResult
			                                .newBuilder()
			                                .setResponseCode(
			                                                BillingClient.BillingResponseCode.ERROR
			                                                )
			                                .setDebugMessage(
			                                                "BillingClient is null"
			                                                )
			                                .build()
			                      );
		} else if (CollectionUtils.isEmpty(catalog.productQueries)) {
			Log.e(
			                "MyGoogleBilling",
			                "ProductList is empty"
			                );
			listener.onSetupFailed(
			                BillingResult
			                                .newBuilder()
			                                .setResponseCode(
			                                                BillingClient.BillingResponseCode.ERROR
			                                                )
			                                .setDebugMessage(
			                                                "ProductList is empty"
			                                                )
			                                .build()
			                      );
		} else if (CollectionUtils.isEmpty(catalog.productDetails)) {
			Log.e(
			                "MyGoogleBilling",
			                "ProductDetailsList is empty"
			                );
			listener.onSetupFailed(
			                BillingResult
			                                .newBuilder()
			                                .setResponseCode(
			                                                BillingClient.BillingResponseCode.ERROR
			                                                )
			                                .setDebugMessage(
			                                                "ProductDetailsList is empty"
			                                                )
			                                .build()
			                      );
		} else {
			// Purchases are queried only when every check passes, and the chain ends in
			// RestorePurchasesCallback.
			PurchasesCallback callback2 =
			                new RestorePurchasesCallback(
			                                this
			                                            );
			queryAllPurchases(callback2);
		}
		
	}


    // --- MARK CURRENT PURCHASE OWNERSHIP MANUALLY ---
    public void markOwned(String productSku) {
        // Marks ownership locally only, with no call to Play; an unknown id is ignored, and the
        // next updatePurchaseStates resets these marks to 0 before reapplying purchases.
        ProductItem item = itemRegistry.findItem(productSku);
        if (item != null) {
            item.state = 1;
            for (ProductItem offer :
                    item.offers != null ?
                            item.offers : Collections.<ProductItem>emptyList()) {
                offer.state = 1;
            }
        }
    }
}
