/*
 * Mutable per-product entry built by buildProductList.
 */
package billing;

import java.util.List;

public final class ProductItem {
    public String productId;
    public String title;
    public String description;
    public String price;
    /**
     * 0 after a reset, 1 when owned, otherwise the purchase's raw Play state.
     */
    public int state;
    public List<ProductItem> offers; // Related items marked owned together with this one
}
