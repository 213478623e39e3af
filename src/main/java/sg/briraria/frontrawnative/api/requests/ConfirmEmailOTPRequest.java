package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The sign-up details again, with the OTP sent to the e-mail.
 */
public class ConfirmEmailOTPRequest extends RegisterUserRequest implements Serializable {
    @SerializedName("EmailOTP")
    private String emailOTP;

    public void setEmailOTP(String emailOTP) {
        this.emailOTP = emailOTP;
    }
}
