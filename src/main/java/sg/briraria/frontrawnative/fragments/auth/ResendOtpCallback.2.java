package sg.briraria.frontrawnative.fragments.auth;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.ResendOTPResponse;

/**
 * Handles the resend OTP response; a failed call is only logged.
 */
public class ResendOtpCallback implements APICallback {
    private final ValidateLoginOTPFragment validateFragment;

    public ResendOtpCallback(ValidateLoginOTPFragment validateFragment) {
        this.validateFragment = validateFragment;
    }

    @Override
    public void onCallFailed(Throwable t) {
        AppLogHelper.printStackTrace(t);
    }

    @Override
    public void onCallSuccess(Object response) {
        ResendOTPResponse validateLoginOTP = (ResendOTPResponse) response;
        if (validateLoginOTP.success) {
            validateFragment.showToast(validateFragment.getString(R.string.otp_send_successfully));
            // The link is disabled again here; the countdown's onFinish is where it becomes
            // clickable again.
            validateFragment.enableResendOtpButton(false);
        } else
            validateFragment.showToast(R.string.invalid_username_or_password);
    }
}
