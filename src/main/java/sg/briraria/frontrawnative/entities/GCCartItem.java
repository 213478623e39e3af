/*
 * Cart line that wraps a server GCProductInfo. Its two getter overrides read from product and
 * quantity, so code that handles lines as GCCart, such as itemExistInCart and addItem, sees this
 * line's values and not the parent's private fields, which this constructor leaves at 0.
 */
package sg.briraria.frontrawnative.entities;

import sg.briraria.frontrawnative.api.responses.loadgcproductinfo.GCProductInfo;

/**
 * One line of the GC cart: a GC product and its quantity.
 */
public class GCCartItem extends GCCart {
    public GCProductInfo product;
    public int quantity;

    public GCCartItem(GCProductInfo product, int quantity) {
        this.product = product;
        this.quantity = quantity;
    }

    public GCProductInfo getProduct() {
        return product;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * GCCart.addItem uses this to replace the quantity, not to add to it.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public int getProductId() {
        return product.getProductId();
    }

    @Override
    public int getGcQuantity() {
        return quantity;
    }
}
