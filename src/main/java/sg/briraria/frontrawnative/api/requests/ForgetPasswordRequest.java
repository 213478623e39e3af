/*
 * Password reset body with public fields for email, new password, OTP and a repeat of the new
 * password. It carries no access token.
 */
package sg.briraria.frontrawnative.api.requests;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForgetPasswordRequest implements Serializable {
    @SerializedName("Email")
    public String email;
    @SerializedName("NewPassword")
    public String newPassword;
    @SerializedName("OTP")
    public String otp;
    @SerializedName("RenterNewPassword")
    public String renterPassword;
}
