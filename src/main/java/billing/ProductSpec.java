/*
 * Immutable pair of product id and type, which ProductCatalog uses to build query inputs.
 */
package billing;

/**
 * Describes a product ID and product type pair.
 */
public final class ProductSpec {
    public final String productId, productType;
    public ProductSpec(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
