package sg.briraria.frontrawnative.api.requests;

import java.io.Serializable;

/**
 * The same request as ForgetPasswordRequest, filled by the ctor. RenterNewPassword stays null.
 */
public class ForgotPasswordRequest extends ForgetPasswordRequest implements Serializable {

    public ForgotPasswordRequest(String email, String newPassword, String otp) {
        this.email = email;
        this.newPassword = newPassword;
        this.otp = otp;
    }
}
