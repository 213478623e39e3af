/*
 * Holds a GC order's cart, one master object plus an array of product lines, which Gson nests
 * under cartDetails.
 */
package sg.briraria.frontrawnative.api.requests.registergcproductorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GCCartDetails implements Serializable {

    @SerializedName("cartMasterObj")
    private GCCartMasterObj cartMasterObj;

    /**
     * Written as cartList, not gcProducts; a null array is left out under Gson's default settings.
     */
    @SerializedName("cartList")
    private GCProduct[] gcProducts;

    public void setCartMasterObj(GCCartMasterObj cartMasterObj) {
        this.cartMasterObj = cartMasterObj;
    }

    public void setGcProducts(GCProduct[] gcProducts) {
        this.gcProducts = gcProducts;
    }
}
