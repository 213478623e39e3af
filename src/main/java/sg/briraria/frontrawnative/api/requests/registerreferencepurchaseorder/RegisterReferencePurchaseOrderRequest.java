/*
 * Body for registering a reference purchase order. It reuses AddressDetails and CartDetails from
 * the registerproductorder package, so any change to those types also changes this payload. Apart
 * from the tokens, address and cart, it is built from a session code and a reference number.
 */
package sg.briraria.frontrawnative.api.requests.registerreferencepurchaseorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.requests.registerproductorder.AddressDetails;
import sg.briraria.frontrawnative.api.requests.registerproductorder.CartDetails;

public class RegisterReferencePurchaseOrderRequest implements Serializable {

    @SerializedName("accesstoken")
    private String accesstoken;

    @SerializedName("addressDetails")
    private AddressDetails addressDetails;

    @SerializedName("cartDetails")
    private CartDetails cartDetails;

    /**
     * This key, together with "ReferenceNoUniqueNo", takes the place of the "PurchaseUniqueNo" and
     * "UniqueNo" keys used by the product order request.
     */
    @SerializedName("NonLoginSessionCode")
    private String nonLoginSessionCode;

    @SerializedName("ReferenceNoUniqueNo")
    private String referenceNoUniqueNo;

    @SerializedName("s_accesstoken")
    private String sAccesstoken;

    @SerializedName("s_customer_id")
    private String sCustomerId;

    @SerializedName("s_idToken")
    private String sIdToken;

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public void setAddressDetails(AddressDetails addressDetails) {
        this.addressDetails = addressDetails;
    }

    public void setCartDetails(CartDetails cartDetails) {
        this.cartDetails = cartDetails;
    }

    public void setNonLoginSessionCode(String nonLoginSessionCode) {
        this.nonLoginSessionCode = nonLoginSessionCode;
    }

    public void setReferenceNoUniqueNo(String referenceNoUniqueNo) {
        this.referenceNoUniqueNo = referenceNoUniqueNo;
    }

}
