/*
 * Top-level body for registering a product order. It combines access tokens, an address section,
 * the cart section and two identifying strings. The caller fills CartList items and a CartMaster,
 * wraps them in a CartDetails, and then passes that to setCartDetails together with an address and
 * ids.
 */
package sg.briraria.frontrawnative.api.requests.registerproductorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterProductOrderRequest implements Serializable {

    @SerializedName("accesstoken")
    private String accesstoken;

    @SerializedName("addressDetails")
    private AddressDetails addressDetails;

    @SerializedName("cartDetails")
    private CartDetails cartDetails;

    /**
     * "PurchaseUniqueNo" and "UniqueNo" are separate keys, and each one is set through its own
     * setter.
     */
    @SerializedName("PurchaseUniqueNo")
    private String purchaseUniqueNo;

    /**
     * The fields for the three "s_" keys have no setters in this class.
     */
    @SerializedName("s_accesstoken")
    private String sAccesstoken;

    @SerializedName("s_customer_id")
    private String sCustomerId;

    @SerializedName("s_idToken")
    private String sIdToken;

    @SerializedName("UniqueNo")
    private String uniqueNo;

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public void setAddressDetails(AddressDetails addressDetails) {
        this.addressDetails = addressDetails;
    }

    public void setCartDetails(CartDetails cartDetails) {
        this.cartDetails = cartDetails;
    }

    public void setPurchaseUniqueNo(String purchaseUniqueNo) {
        this.purchaseUniqueNo = purchaseUniqueNo;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }

}
