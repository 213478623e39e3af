/*
 * Handles the server's answer to an email one-time-code confirmation for an
 * OtpVerificationFragment. Both outcomes first hide the host's progress indicator. A failed call
 * or a rejected code shows its message as a toast. An accepted code hands the owner's registration
 * request back to the host callback, tagged "phoneOTP".
 */
package sg.briraria.frontrawnative.fragments.auth;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.ConfirmEmailOTPResponse;

public class EmailOtpConfirmCallback implements APICallback {
    private final OtpVerificationFragment owner;

    EmailOtpConfirmCallback(OtpVerificationFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCallFailed(Throwable t) {
        owner.callback.hideProgress();
        owner.showToast(t.getMessage());
    }

    @Override
    public void onCallSuccess(Object respBody) {

        ConfirmEmailOTPResponse response = (ConfirmEmailOTPResponse) respBody;
        owner.callback.hideProgress();
        if (response.success) {
            owner.callback.onValidateOTPForRegistration(owner.registrationRequest, "phoneOTP");
        } else {
            owner.showToast(response.message);
        }
    }
}
