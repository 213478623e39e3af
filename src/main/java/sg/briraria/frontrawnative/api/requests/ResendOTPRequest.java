package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This does not extend BaseRequest, so no token is sent. The country code and phone number are
 * separate string keys, and each stays null if unset.
 */
public class ResendOTPRequest implements Serializable {
    @SerializedName("Email")
    private String email;
    @SerializedName("PhoneCountryCode")
    private String phoneCountryCode;
    @SerializedName("PhoneNo")
    private String phoneNo;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
