package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The sign-up details again, with the OTP sent to the phone.
 */
public class ConfirmPhoneOTPRequest extends RegisterUserRequest implements Serializable {
    @SerializedName("PhoneOTP")
    private String phoneOTP;

    public void setPhoneOTP(String phoneOTP) {
        this.phoneOTP = phoneOTP;
    }
}
