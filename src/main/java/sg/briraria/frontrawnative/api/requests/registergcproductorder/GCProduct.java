/*
 * Describes one cart line of a GC order (a product, its country and its quantity), which
 * GCCartDetails sends as one element of its cartList array.
 */
package sg.briraria.frontrawnative.api.requests.registergcproductorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GCProduct implements Serializable {

    @SerializedName("CountryId")
    private int countryId;

    @SerializedName("PersonCartId")
    private int personCartId;

    @SerializedName("ProductID")
    private int productID;

    /**
     * Gson writes the int as it is, so an unset quantity goes out as 0.
     */
    @SerializedName("Quantity")
    private int quantity;

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }


    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
