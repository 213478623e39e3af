/*
 * Holds the cart section of an order request: an array of line items under "cartList" plus one
 * summary object under "cartMasterObj", filled through setters and written out by Gson.
 */
package sg.briraria.frontrawnative.api.requests.registerproductorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartDetails implements Serializable {

    @SerializedName("cartList")
    private CartList[] cartLists;

    @SerializedName("cartMasterObj")
    private CartMaster cartMasterObj;

    public void setCartLists(CartList[] cartLists) {
        this.cartLists = cartLists;
    }

    public void setCartMasterObj(CartMaster cartMasterObj) {
        this.cartMasterObj = cartMasterObj;
    }

}
