/*
 * Handles ForgotPasswordFragment's OTP request and dismisses progress. On success it toasts and
 * asks the host to open the create-password screen for the entered email. An unsuccessful response
 * toasts invalid email, and a failed call toasts its message.
 */
package sg.briraria.frontrawnative.fragments.auth;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.SendOTPResponse;

public class SendOtpCallback implements APICallback {
    public final ForgotPasswordFragment fragment;

    public SendOtpCallback(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallFailed(Throwable t) {
        fragment.callback.hideProgress();
        fragment.showToast(t.getMessage());
    }

    @Override
    public void onCallSuccess(Object res) {
        SendOTPResponse response = (SendOTPResponse) res;
        fragment.callback.hideProgress();
        try {
            if (response.success) {
                fragment.showToast("OTP successfully send to your email address");
                // Re-reads and trims the field at response time, matching the trimming applied
                // when the request was sent.
                fragment.callback.addCreatePasswordFragment(fragment.etEmail.getText().toString().trim());
            } else {
                fragment.showToast(R.string.invalid_email);
            }
        } catch (Exception e) {
            fragment.showToast(R.string.something_went_wrong);
            AppLogHelper.printStackTrace(e);
        }
    }
}
