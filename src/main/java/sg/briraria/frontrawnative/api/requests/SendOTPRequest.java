package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks for a password reset OTP for this e-mail.
 */
public class SendOTPRequest implements Serializable {
    @SerializedName("Email")
    private String email;

    public SendOTPRequest(String email) {
        this.email = email;
    }
}
