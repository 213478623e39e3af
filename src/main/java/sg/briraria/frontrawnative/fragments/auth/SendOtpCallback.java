package sg.briraria.frontrawnative.fragments.auth;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.SendOTPResponse;

public class SendOtpCallback implements APICallback {
    public final ForgotPasswordFragment outer;

    public SendOtpCallback(ForgotPasswordFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onCallFailed(Throwable t) {
        outer.callback.hideProgress();
        // The raw failure message is shown to the user.
        outer.showToast(t.getMessage());
    }

    @Override
    public void onCallSuccess(Object res) {
        SendOTPResponse response = (SendOTPResponse) res;
        outer.callback.hideProgress();
        try {
            // Success moves on to the reset screen with the same trimmed address.
            if (response.success) {
                outer.showToast("OTP successfully send to your email address");
                outer.callback.addCreatePasswordFragment(outer.etMobile.getText().toString().trim());
            } else {
                outer.showToast(R.string.invalid_email);
            }
        } catch (Exception e) {
            // Any exception while handling the response shows a generic error and is logged.
            outer.showToast(R.string.something_went_wrong);
            AppLogHelper.printStackTrace(e);
        }
    }
}
