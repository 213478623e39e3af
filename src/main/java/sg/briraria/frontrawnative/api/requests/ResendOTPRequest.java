/*
 * OTP resend body that identifies the user in one of two ways. Either the two-argument constructor
 * supplies username and password, or the setters supply email and phone details.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResendOTPRequest implements Serializable {
    @SerializedName("Email")
    private String email;
    @SerializedName("PhoneCountryCode")
    private String phoneCountryCode;
    @SerializedName("PhoneNo")
    private String phoneNo;
    @SerializedName("UserName")
    private String username;
    @SerializedName("Password")
    private String password;

    /**
     * The no-argument form leaves username and password null. Email, phone country code and phone
     * number are then filled in through the setters.
     */
    public ResendOTPRequest() {
    }

    /**
     * Login OTP resend: the credentials identify the user.
     */
    public ResendOTPRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }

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
