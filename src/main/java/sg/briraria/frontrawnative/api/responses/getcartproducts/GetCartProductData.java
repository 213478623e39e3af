/*
 * Holds the cart body: the cart lines from "cartList" plus the count and total price the server
 * reports.
 */
package sg.briraria.frontrawnative.api.responses.getcartproducts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetCartProductData implements Serializable {

    @SerializedName("cartList")
    private CartProduct[] getCartProducts;

    @SerializedName("cartCount")
    private int cartCount;

    @SerializedName("cartTotalPrice")
    private double cartTotalPrice;

    public int getCartCount() {
        return cartCount;
    }

    /**
     * Returns the array Gson built rather than a copy, so a caller's edits show up for every
     * holder of this object.
     */
    public CartProduct[] getGetCartProducts() {
        return getCartProducts;
    }

    public double getCartTotalPrice(){ return cartTotalPrice; }

}
