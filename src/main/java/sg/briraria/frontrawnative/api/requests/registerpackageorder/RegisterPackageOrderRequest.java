/*
 * Forms the top-level body of a package order, combining an address, a PackageCartDetails cart and
 * a SupplementaryUserInfo with an access token. It reuses the AddressDetails type from the
 * product-order package, so a change there changes this JSON too.
 */
package sg.briraria.frontrawnative.api.requests.registerpackageorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sg.briraria.frontrawnative.api.requests.registerproductorder.AddressDetails;

public class RegisterPackageOrderRequest implements Serializable {

    @SerializedName("addressDetails")
    private AddressDetails addressDetails;

    @SerializedName("cartDetails")
    private PackageCartDetails cartDetails;

    /**
     * Serialized as a nested object under suppUserInfo; if left null, Gson's default settings drop
     * the key.
     */
    @SerializedName("suppUserInfo")
    private SupplementaryUserInfo suppUserInfo;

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

    public void setCartDetails(PackageCartDetails cartDetails) {
        this.cartDetails = cartDetails;
    }

    public void setSuppUserInfo(SupplementaryUserInfo suppUserInfo) {
        this.suppUserInfo = suppUserInfo;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }
}
