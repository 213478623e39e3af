package sg.briraria.frontrawnative.api.requests.registerUpgradePackageorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.requests.registerproductorder.AddressDetails;

/**
 * Does not extend BaseRequest and carries its own "accesstoken". The three "s_" fields have no
 * setters, so default Gson leaves them out as null.
 */
public class RegisterUpgradePackageOrderRequest implements Serializable {
    @SerializedName("accesstoken")
    private String accessToken;

    @SerializedName("addressDetails")
    private AddressDetails addressDetails;

    @SerializedName("cartDetails")
    private UpgradePackageCartDetail cartDetails;

    @SerializedName("s_accesstoken")
    private String sAccesstoken;

    @SerializedName("s_customer_id")
    private String sCustomerId;

    @SerializedName("s_idToken")
    private String sIdToken;

    @SerializedName("UniqueNo")
    private String uniqueNo;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAddressDetails(AddressDetails addressDetails) {
        this.addressDetails = addressDetails;
    }

    public void setCartDetails(UpgradePackageCartDetail cartDetails) {
        this.cartDetails = cartDetails;
    }

    public void setUniqueNo(String uniqueNo) {
        this.uniqueNo = uniqueNo;
    }
}
