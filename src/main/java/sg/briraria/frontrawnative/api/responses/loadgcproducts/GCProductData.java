/*
 * Groups a balance with the product list. Gson reads "gcBalance" and the "shopProductDetailsBOL"
 * array of GCProduct into this object, which LoadGCProductsResponse holds as its "body".
 */
package sg.briraria.frontrawnative.api.responses.loadgcproducts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GCProductData implements Serializable {

    @SerializedName("gcBalance")
    private double gcBalance;

    @SerializedName("shopProductDetailsBOL")
    private GCProduct[] gcProducts;

    public double getGcBalance() {
        return gcBalance;
    }

    public GCProduct[] getGcProducts() {
        return gcProducts;
    }
}
