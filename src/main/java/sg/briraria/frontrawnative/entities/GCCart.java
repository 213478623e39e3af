package sg.briraria.frontrawnative.entities;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sg.briraria.frontrawnative.api.responses.loadgcproductinfo.GCProductInfo;

/**
 * The gift-credit cart: the static list cartItems holds its lines (GCCartItem). An instance is one
 * line given by product id and quantity (also the form a GC purchase request sends).
 */
public class GCCart implements Serializable {
    public static List<GCCartItem> cartItems = new ArrayList<>();

    private int productId;
    private int gcQuantity;
    private double gcValue;
    private String productName;
    private String productImageURL;

    protected GCCart() {
    }

    public GCCart(int productId, int gcQuantity) {
        this.productId = productId;
        this.gcQuantity = gcQuantity;
    }

    public GCCart(int productId, int gcQuantity, double gcValue, String productName, String productImageURL) {
        this(productId, gcQuantity);
        this.gcValue = gcValue;
        this.productName = productName;
        this.productImageURL = productImageURL;
    }

    public int getProductId() {
        return productId;
    }

    public int getGcQuantity() {
        return gcQuantity;
    }

    public static List<GCCartItem> getCartItems() {
        return cartItems;
    }

    /** Sum of GC value times quantity over the lines. */
    public static double getCartTotal() {
        double total = 0;
        for (GCCartItem item : cartItems)
            total += item.product.getGcValue() * item.quantity;
        return total;
    }

    public static void clear() {
        cartItems.clear();
    }

    /** The cart line of the product, or null. */
    public static GCCart itemExistInCart(int productId) {
        for (GCCartItem item : cartItems)
            if (item.getProductId() == productId)
                return item;
        return null;
    }

    /** Puts the line in the cart: a line of the same product takes the new quantity. */
    public static void addItem(GCCart line) {
        GCCartItem existing = (GCCartItem) itemExistInCart(line.productId);
        if (existing != null) {
            existing.setQuantity(line.gcQuantity);
        } else {
            // The line's fields carry GCProductInfo's JSON names, so the product is read from them.
            Gson gson = new Gson();
            GCProductInfo product = gson.fromJson(gson.toJsonTree(line), GCProductInfo.class);
            cartItems.add(new GCCartItem(product, line.gcQuantity));
        }
    }
}
