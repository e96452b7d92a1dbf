/*
 * Finishes a purchase refresh: once every product type has been queried, it updates item
 * ownership, requests acknowledgements and then signals completion.
 */
package billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

public final class RestorePurchasesCallback implements PurchasesCallback {
	
	public final BillingManager manager;
	
	public RestorePurchasesCallback(BillingManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void onError(BillingResult billingResult) {
		manager.callback.onSetupFailed(billingResult);
	}
	
	@Override
	public void onPurchasesFetched(final ArrayList allPurchases) {
		// Finding no purchases at all is reported as a setup failure with an ERROR code rather
		// than as an empty refresh.
		if (allPurchases.isEmpty()) {
			BillingResult billingResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).setDebugMessage("No purchase found").build();
			manager.callback.onSetupFailed(billingResult);
		} else {
			ProductItemRegistry itemRegistry = manager.itemRegistry;
			PurchaseCallbacks callbacks = manager.callback;
			itemRegistry.updatePurchaseStates(allPurchases);
			PurchaseAcknowledger.acknowledgePurchases(
			                manager.billingClient, callbacks,
			                manager.catalog, allPurchases
			                );
			// Fires right after the acknowledgement requests are sent, not after Play answers
			// them.
			callbacks.onPurchasesRefreshed();
		}
	}
}
