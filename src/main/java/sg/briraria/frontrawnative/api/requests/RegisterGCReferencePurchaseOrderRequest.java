/*
 * GC purchase order body that nests address details and GC cart details alongside an access token,
 * a non-login session code and a reference number. Gson writes the nested objects as JSON objects
 * under addressDetails and cartDetails.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.requests.registergcproductorder.GCCartDetails;
import sg.briraria.frontrawnative.api.requests.registerproductorder.AddressDetails;

public class RegisterGCReferencePurchaseOrderRequest implements Serializable {
    /**
     * Sent as lowercase accesstoken, a key distinct from s_accesstoken, which sAccesstoken holds.
     */
    @SerializedName("accesstoken")
    private String accesstoken;
    @SerializedName("addressDetails")
    private AddressDetails addressDetails;
    @SerializedName("cartDetails")
    private GCCartDetails cartDetails;
    /**
     * The session code is a plain string sent beside the token fields. Nothing in this class
     * requires one or the other to be set.
     */
    @SerializedName("NonLoginSessionCode")
    private String nonLoginSessionCode;
    @SerializedName("ReferenceNoUniqueNo")
    private String referenceNoUniqueNo;
    /**
     * sAccesstoken, sCustomerId and sIdToken use keys with an s_ prefix, kept separate from the
     * plain accesstoken key.
     */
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

    public void setCartDetails(GCCartDetails cartDetails) {
        this.cartDetails = cartDetails;
    }

    public void setNonLoginSessionCode(String nonLoginSessionCode) {
        this.nonLoginSessionCode = nonLoginSessionCode;
    }

    public void setReferenceNoUniqueNo(String referenceNoUniqueNo) {
        this.referenceNoUniqueNo = referenceNoUniqueNo;
    }
}
