/*
 * Keeps the product items and recomputes their ownership from a list of Play purchases, notifying
 * the callback for owned purchases of known products.
 */
package billing;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;

public final class ProductItemRegistry
{
    public final ArrayList<ProductItem> items;
    public final PurchaseCallbacks callback;

    public ProductItemRegistry(PurchaseCallbacks callback) {
        this.items = new ArrayList<>();
        this.callback = callback;
    }

    /**
     * Linear search by exact id; the first match wins, and null is returned if there is none.
     */
    public ProductItem findItem(String productId) {
		for (ProductItem item : items) {
			if (item.productId.equals(productId)) {
				return item;
			}
		}
		return null;
	}
	
    public void updatePurchaseStates(ArrayList<Purchase> purchases) {
		// Reset state first
		for (ProductItem item : this.items) {
            item.state = 0;
		}
		// Mark owned or update state if found in purchases
        for (Purchase p : purchases) {
            boolean isOwned = PurchaseStateChecker.isPurchased(p);
            Iterable<String> productIds = p.getProducts() != null ? p.getProducts() : Collections.emptyList();
            boolean matchedProduct = false;
            for (String productId : productIds) {
                ProductItem item = findItem(productId);
                // Ids with no item are skipped and do not count as a match.
                if (item == null) continue;
                matchedProduct = true;
                if (isOwned) {
                    item.state = 1;
                    // Also mark related offers owned
                    Iterable<ProductItem> offers = item.offers != null ? item.offers : Collections.<ProductItem>emptyList();
                    for (ProductItem offer : offers) {
                        offer.state = 1;
                    }
                } else {
                    // When not owned, the item takes the purchase's raw state, such as pending.
                    item.state = p.getPurchaseState();
                }
            }
            // Notify the callback for owned purchases that match a known item
            if (isOwned && matchedProduct) {
                this.callback.onPurchaseNeedsAck(p);
            }
        }
	}
}
