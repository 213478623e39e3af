/*
 * Body for checking a login OTP: the credentials sent once more together with the OTP, under the
 * keys UserName, Password and OTP.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValidateLoginOTPRequest implements Serializable {
    @SerializedName("UserName")
    private String username;
    @SerializedName("Password")
    private String password;
    @SerializedName("OTP")
    private String otp;

    /**
     * Leaves all three fields null, to be filled later through the setters.
     */
    public ValidateLoginOTPRequest() {
    }

    public ValidateLoginOTPRequest(String username, String password, String otp) {
        this.username = username;
        this.password = password;
        this.otp = otp;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
