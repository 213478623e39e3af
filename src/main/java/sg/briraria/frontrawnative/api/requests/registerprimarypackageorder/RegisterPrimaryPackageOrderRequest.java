/*
 * Forms the top-level body of a primary package order, pairing a PrimaryPackageCartDetails cart
 * with the NewUserInfo of the member being created and an access token.
 */
package sg.briraria.frontrawnative.api.requests.registerprimarypackageorder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterPrimaryPackageOrderRequest implements Serializable{

    @SerializedName("cartDetails")
    private PrimaryPackageCartDetails cartDetails;

    @SerializedName("newUserAsMemberInfo")
    private NewUserInfo newUserAsMemberInfo;

    /**
     * The field is accessToken, but the JSON key is lowercase accesstoken, matching the other
     * order requests here.
     */
    @SerializedName("accesstoken")
    private String accessToken;

    public void setCartDetails(PrimaryPackageCartDetails cartDetails) {
        this.cartDetails = cartDetails;
    }

    public void setNewUserAsMemberInfo(NewUserInfo newUserAsMemberInfo) {
        this.newUserAsMemberInfo = newUserAsMemberInfo;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
