/*
 * Handles the server's answer to a phone one-time-code confirmation for an
 * OtpVerificationFragment. Progress is hidden first. A failed call toasts the throwable's message,
 * and an accepted code tells the host callback that registration is verified. A rejected code goes
 * to the owner's handleGenericMessage.
 */
package sg.briraria.frontrawnative.fragments.auth;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.ConfirmPhoneOTPResponse;

public class PhoneOtpConfirmCallback implements APICallback {
    private final OtpVerificationFragment owner;

    PhoneOtpConfirmCallback(OtpVerificationFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCallFailed(Throwable t) {
        owner.callback.hideProgress();
        owner.showToast(t.getMessage());
    }

    @Override
    public void onCallSuccess(Object respBody) {
        ConfirmPhoneOTPResponse response = (ConfirmPhoneOTPResponse) respBody;
        owner.callback.hideProgress();
        // An exception from either branch is caught, logged and shown as the general error toast
        // instead of leaving the callback.
        try {
            if (response.success) {
                owner.callback.onRegistrationOTPVerified();
            } else {
                owner.handleGenericMessage(response);
            }
        } catch (Exception ex) {
            owner.showToast(R.string.error_general);
            AppLogHelper.printStackTrace(ex);
        }
    }
}
