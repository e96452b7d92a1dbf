/*
 * Receives the end of a purchases query chain: either the first failure or all purchases gathered
 * across the product types.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

public interface PurchasesCallback {
	void onError(BillingResult billingResult);
	void onPurchasesFetched(ArrayList items);
}
