/*
 * Builds a password-reset request from four fields of CreateNewPasswordFragment when the submit
 * view is clicked. It shows progress first, then fills the request body and sends it through
 * APIHelper.forgetPassword. The returned call is kept in the fragment's apiRequests.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.ForgetPasswordRequest;

public final class CreateNewPasswordFragmentSubmitClickListener implements View.OnClickListener {

    public final CreateNewPasswordFragment fragment;

    public CreateNewPasswordFragmentSubmitClickListener(CreateNewPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showProgress();
        // Each field is read without trimming or checking, so spaces typed around the email or OTP
        // are sent as they are.
        ForgetPasswordRequest requestBody = new ForgetPasswordRequest();
        requestBody.email = fragment.edtEmail.getText().toString();
        requestBody.newPassword = fragment.edtPassword.getText().toString();
        requestBody.renterPassword = fragment.edtRenterPassword.getText().toString();
        requestBody.otp = fragment.edtEnterOTP.getText().toString();
        // The call is tracked in the fragment's apiRequests, and PasswordResetCallback handles the
        // reply.
        fragment.apiRequests.add(APIHelper.forgetPassword(requestBody, new PasswordResetCallback(fragment)));
    }
}
