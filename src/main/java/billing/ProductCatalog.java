/*
 * Turns product specs into Play query inputs once, and later holds the loaded product details for
 * lookup by id. The constructor groups the specs by type while keeping first-seen order;
 * buildProductList replaces productDetails, and findProductDetails searches it. Example: specs (a,
 * inapp), (b, subs), (c, inapp) give productQueries [a, b, c], productListsByType [[a, c], [b]]
 * and productTypes [inapp, subs].
 */
package billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

import ui.util.StringMatcher;

/**
 * Holds product lists and provides helpers for query/detail lookup.
 */
public final class ProductCatalog {

    /**
     * One query list per product type, in the order the types first appear.
     */
    public final ImmutableList productListsByType;
    public final ImmutableList productQueries;
    /**
     * Empty until product details are loaded, so lookups return null before then.
     */
    public AbstractCollection productDetails;
    /**
     * Holds distinct types only; duplicate specs stay in the query lists but add no type.
     */
    public final ImmutableList productTypes;

	public ProductCatalog(ArrayList specs) {
        List<QueryProductDetailsParams.Product> allProducts = new ArrayList<>();
        Map<String, List<QueryProductDetailsParams.Product>> typeToProducts =
                        new LinkedHashMap<>(); // Maintain type order
        Set<String> productTypeSet =
                        new LinkedHashSet<>(); // Unique types in order
        
        this.productDetails = ImmutableList.of();
        
        Iterator specIterator = specs.iterator();
        while (specIterator.hasNext()) {
	        // Every element must be a ProductSpec, or the cast throws.
	        ProductSpec spec = (ProductSpec) specIterator.next();
	        QueryProductDetailsParams.Product params =
			                QueryProductDetailsParams
					                .Product
					                .newBuilder()
					                .setProductId(spec.productId)
					                .setProductType(spec.productType)
					                .build();
	        
	        String productType = spec.productType;
	        allProducts.add(params);
            productTypeSet.add(productType);
	        
	        // Group products by type
	        List<QueryProductDetailsParams.Product> productsByType =
			                typeToProducts.get(productType);
	        // The first product of a type creates that type's group, and the LinkedHashMap keeps
	        // the group in its first-seen position.
	        if (productsByType == null) {
		        productsByType =
						        new ArrayList<>();
		        typeToProducts.put(productType, productsByType);
	        }
	        productsByType.add(params);
        }
        
        // Convert productslists to ImmutableList structures
        ArrayList<ImmutableList> catalogQueries =
		                new ArrayList<>();
        Iterator groupIterator =
		                typeToProducts.values()
				                .iterator();
        while (groupIterator.hasNext()) {
	        List<QueryProductDetailsParams.Product> productsByType =
			                (List<QueryProductDetailsParams.Product>)
					                groupIterator
							                .next();
	        // Each group is copied, so the stored lists do not change with the working ones.
	        catalogQueries.add(ImmutableList.copyOf(
			                productsByType));
        }
        
        this.productQueries =
		                ImmutableList.copyOf(
				                allProducts);
        this.productListsByType =
		                ImmutableList.copyOf(
				                catalogQueries);
        this.productTypes =
		                ImmutableList.copyOf(
				                productTypeSet);
	}
	
	public final ProductDetails findProductDetails(String productId) {
		// A null id, null details or empty details return null without searching.
		if (productId != null &&
		                productDetails != null &&
		                !productDetails.isEmpty()) {
			Stream stream =
			                productDetails.stream();
			Predicate filter =
			                new StringMatcher(
			                                productId, 1);
			// Returns the first detail accepted by the StringMatcher built from this id, or null
			// if none is accepted.
			Optional firstMatch =
			                stream.filter(filter)
					                .findFirst();
            return (ProductDetails) firstMatch.orElse(null);
		} else {
			return null;
		}
	}
}
