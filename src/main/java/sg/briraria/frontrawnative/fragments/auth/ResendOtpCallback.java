package sg.briraria.frontrawnative.fragments.auth;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.SendOTPResponse;

public class ResendOtpCallback implements APICallback{
    public final CreateNewPasswordFragment outer;

    public ResendOtpCallback(CreateNewPasswordFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onCallFailed(Throwable t) {
        outer.callback.hideProgress();
        AppLogHelper.printStackTrace(t);
    }

    @Override
    public void onCallSuccess(Object res) {
        // The cast assumes sendOTP delivers a SendOTPResponse.
        SendOTPResponse response = (SendOTPResponse) res;
        // Progress is hidden before the toasts, so it clears even if showing a toast throws.
        outer.callback.hideProgress();
        // Toast errors are logged and not rethrown.
        try {
            if (response.success) {
                outer.showToast(outer.getString(R.string.otp_send_successfully));
            } else {
                outer.showToast(R.string.invalid_email);
            }
        } catch (Exception e) {
            AppLogHelper.printStackTrace(e);
        }
    }
}
