/*
 * Forms the top-level body of a GC product order: a shipping address, the GCCartDetails cart, two
 * unique numbers and an access token, each under the JSON key in its annotation. Callers fill it
 * through the setters, and Gson serializes the fields, nesting the address and cart as objects.
 */
package sg.briraria.frontrawnative.api.requests.registergcproductorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.requests.registerproductorder.AddressDetails;

public class RegisterGCProductOrderRequest  implements Serializable {

    @SerializedName("addressDetails")
    private AddressDetails addressDetails;

    @SerializedName("cartDetails")
    private GCCartDetails cartDetails;

    /**
     * PurchaseUniqueNo and UniqueNo are separate keys. The setters store the strings unchecked,
     * and a null one is left out of the JSON under Gson's default settings.
     */
    @SerializedName("PurchaseUniqueNo")
    private String purchaseUniqueNo;

    @SerializedName("UniqueNo")
    private String uniqueNo;

    @SerializedName("accesstoken")
    private String accesstoken;

    @SerializedName("s_accesstoken")
    private String sAccesstoken;

    @SerializedName("s_customer_id")
    private String sCustomerId;

    @SerializedName("s_idToken")
    private String sIdToken;

    public void setAddressDetails(AddressDetails addressDetails) {
        this.addressDetails = addressDetails;
    }

    public void setCartDetails(GCCartDetails cartDetails) {
        this.cartDetails = cartDetails;
    }

    public void setPurchaseUniqueNo(String purchaseUniqueNo) {
        this.purchaseUniqueNo = purchaseUniqueNo;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }
}
