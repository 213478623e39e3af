/*
 * Handles OTP resend results for two different screens. The constructor used decides which field
 * is set and which response type onCallSuccess casts to. For the password screen it dismisses
 * progress and toasts either success or invalid email.
 */
package sg.briraria.frontrawnative.fragments.auth;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.ResendOTPResponse;
import sg.briraria.frontrawnative.api.responses.SendOTPResponse;

/**
 * Handles the resend OTP response of either screen: CreateNewPasswordFragment (sendOTP) or
 * ValidateLoginOTPFragment (resendOTP); for the latter a failed call is only logged.
 */
public class ResendOtpCallback implements APICallback{
    /**
     * Exactly one of these two fields is non-null, set by whichever constructor was used.
     */
    public final CreateNewPasswordFragment passwordFragment;
    private final ValidateLoginOTPFragment validateFragment;

    public ResendOtpCallback(CreateNewPasswordFragment passwordFragment) {
        this.passwordFragment = passwordFragment;
        this.validateFragment = null;
    }

    public ResendOtpCallback(ValidateLoginOTPFragment validateFragment) {
        this.passwordFragment = null;
        this.validateFragment = validateFragment;
    }

    @Override
    public void onCallFailed(Throwable t) {
        if (passwordFragment != null)
        passwordFragment.callback.hideProgress();
        AppLogHelper.printStackTrace(t);
    }

    @Override
    public void onCallSuccess(Object res) {
        // Returns early after handling the validate screen, so the password branch below never
        // runs with a null passwordFragment.
        if (validateFragment != null) {
            ResendOTPResponse resendResponse = (ResendOTPResponse) res;
            if (resendResponse.success) {
                validateFragment.showToast(validateFragment.getString(R.string.otp_send_successfully));
                // Calls enableResendOtpButton(false) after a successful resend; a failed resend
                // leaves the button untouched.
                validateFragment.enableResendOtpButton(false);
            } else
                validateFragment.showToast(R.string.invalid_username_or_password);
            return;
        }
        SendOTPResponse response = (SendOTPResponse) res;
        passwordFragment.callback.hideProgress();
        try {
            if (response.success) {
                passwordFragment.showToast(passwordFragment.getString(R.string.otp_send_successfully));
            } else {
                passwordFragment.showToast(R.string.invalid_email);
            }
        } catch (Exception e) {
            AppLogHelper.printStackTrace(e);
        }
    }
}
