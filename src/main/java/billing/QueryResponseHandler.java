/*
 * Handles one step of the two sequential query chains run by BillingManager: product details
 * fetched batch by batch, and purchases fetched type by type. Each instance remembers its step
 * index, the full input lists and the shared accumulator. On a response it appends the results and
 * asks the manager for step index + 1.
 */
package billing;

import android.util.Log;

import ads.response.parse.BezierMath;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.List;

public final class QueryResponseHandler implements PurchasesResponseListener, ProductDetailsResponseListener {
	
	public final BillingManager manager;
	public final int index;
	public final List productLists;
	public final ArrayList accumulated;
	/**
	 * Holds the error carried so far in the details chain, or the PurchasesCallback in the
	 * purchases chain; the constructor used decides which, and each response method casts
	 * accordingly.
	 */
	public final Object payload;
	
	public QueryResponseHandler(
	                BillingManager manager, int i, List productLists, ArrayList accumulated,
	                BillingResult billingResult
	                ) {
		this.manager = manager;
		this.index = i;
		this.productLists = productLists;
		this.accumulated = accumulated;
		this.payload = billingResult;
	}

	public QueryResponseHandler(BillingManager billingManager, PurchasesCallback purchasesCallback, ArrayList arrayList, List list, int i) {
		this.manager = billingManager;
		this.payload = purchasesCallback;
		this.accumulated = arrayList;
		this.productLists = list;
		this.index = i;
	}
	
	@Override
	public void onProductDetailsResponse(BillingResult billingResult2, List productDetailsList) {
		BillingResult primaryError = (BillingResult) payload;
		// A failed batch does not stop the chain: it is logged, and the next batch runs with this
		// failure as the carried error. Example: with two batches where the first fails and the
		// second returns three details, the chain ends with three items and the error is dropped.
		if(!PurchaseAcknowledger.isSuccess(billingResult2)) {
			Log.w("MyGoogleBilling", BezierMath.builderOf(index, "Query product failed for index ", ": ").append(billingResult2.getDebugMessage()).toString());
			manager.queryProductDetailsBatch(productLists, index + 1, accumulated, billingResult2);
		} else {
			if (productDetailsList != null) {
				accumulated.addAll(productDetailsList);
			}
			manager.queryProductDetailsBatch(productLists, index + 1, accumulated, primaryError);
		}
	}
	
	@Override
	public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
		PurchasesCallback callback = (PurchasesCallback) payload;
		// Unlike the details chain, any failed type ends the purchases chain at once, and the
		// purchases gathered so far are not delivered.
		if (!PurchaseAcknowledger.isSuccess(billingResult)) {
			callback.onError(billingResult);
		} else {
			if (purchases != null) {
				accumulated.addAll(purchases);
			}
			manager.queryPurchasesByType(productLists, index + 1, accumulated, callback);
		}
	}


}
