/*
 * One cart line item inside the "cartList" array, carrying country, cart, product and quantity
 * values as ints under capitalized JSON keys.
 */
package sg.briraria.frontrawnative.api.requests.registerproductorder;

import com.google.gson.annotations.SerializedName;

public class CartList {

    @SerializedName("CountryId")
    private int countryId;

    @SerializedName("PersonCartId")
    private int personCartId;

    @SerializedName("ProductID")
    private int productID;

    /**
     * Every field here is a primitive int, so one that is never set still goes out as 0 rather
     * than being left out of the JSON.
     */
    @SerializedName("Quantity")
    private int quantity;

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setPersonCartId(int personCartId) {
        this.personCartId = personCartId;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

}
