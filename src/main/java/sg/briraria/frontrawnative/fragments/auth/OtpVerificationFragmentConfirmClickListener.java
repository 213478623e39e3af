/*
 * Confirms the registration OTP typed into the PIN layout of OtpVerificationFragment. On click it
 * stops the resend countdown and shows progress. It then copies the fragment's stored
 * registrationRequest into either an email or a phone confirmation request, adds the typed code,
 * and sends it through APIHelper. The fragment's otpSendTo value picks the branch. The returned
 * call is kept in apiRequests, and EmailOtpConfirmCallback or PhoneOtpConfirmCallback handles the
 * reply.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.ConfirmEmailOTPRequest;
import sg.briraria.frontrawnative.api.requests.ConfirmPhoneOTPRequest;

public final class OtpVerificationFragmentConfirmClickListener implements View.OnClickListener {

    public final OtpVerificationFragment fragment;

    public OtpVerificationFragmentConfirmClickListener(OtpVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // Stop the countdown if it's running
        if (fragment.countDownTimer != null) {
            // Cancelling before the request stops the countdown from ticking on or finishing while
            // the confirmation is pending; when no timer was created the field is null and this
            // step is skipped.
            fragment.countDownTimer.cancel();
            System.out.println("Timer canceled");
        }

        // Check which OTP is being verified (email or phone) and proceed accordingly
        if (fragment.otpSendTo.equalsIgnoreCase("emailOTP")) {
            // Handle email OTP verification
            fragment.showProgress();

            // Only otpSendTo equal to emailOTP, ignoring case, reaches this branch, and any other
            // value takes the phone branch. The eleven registration fields are copied one at a
            // time, so a field added to registrationRequest must be copied here and again in the
            // phone branch.
            ConfirmEmailOTPRequest confirmEmailOTPRequest = new ConfirmEmailOTPRequest();
            confirmEmailOTPRequest.setFirstName(fragment.registrationRequest.getFirstName());
            confirmEmailOTPRequest.setLastName(fragment.registrationRequest.getLastName());
            confirmEmailOTPRequest.setEmail(fragment.registrationRequest.getEmail());
            confirmEmailOTPRequest.setAddress(fragment.registrationRequest.getAddress());
            confirmEmailOTPRequest.setdOB(fragment.registrationRequest.getdOB());
            confirmEmailOTPRequest.setPhoneNo(fragment.registrationRequest.getPhoneNo());
            confirmEmailOTPRequest.setGender(fragment.registrationRequest.getGender());
            confirmEmailOTPRequest.setPassword(fragment.registrationRequest.getPassword());
            confirmEmailOTPRequest.setConfirmPassword(fragment.registrationRequest.getConfirmPassword());
            confirmEmailOTPRequest.setPhoneCountryCode(fragment.registrationRequest.getPhoneCountryCode());
            confirmEmailOTPRequest.setCountryId(fragment.registrationRequest.getCountryId());

            // Set the Email OTP from the PIN layout
            confirmEmailOTPRequest.setEmailOTP(fragment.pinLayout.getText().toString());

            // Email OTP verification API call
            fragment.apiRequests.add(APIHelper.confirmEmailOTP(confirmEmailOTPRequest, new EmailOtpConfirmCallback(fragment)));

        } else {
            // Handle phone OTP verification
            fragment.showProgress();

            // This copies the same eleven fields in the same order as the email branch; only the
            // OTP setter, the API call and the callback differ.
            ConfirmPhoneOTPRequest confirmPhoneOTPRequest = new ConfirmPhoneOTPRequest();
            confirmPhoneOTPRequest.setFirstName(fragment.registrationRequest.getFirstName());
            confirmPhoneOTPRequest.setLastName(fragment.registrationRequest.getLastName());
            confirmPhoneOTPRequest.setEmail(fragment.registrationRequest.getEmail());
            confirmPhoneOTPRequest.setAddress(fragment.registrationRequest.getAddress());
            confirmPhoneOTPRequest.setdOB(fragment.registrationRequest.getdOB());
            confirmPhoneOTPRequest.setPhoneNo(fragment.registrationRequest.getPhoneNo());
            confirmPhoneOTPRequest.setGender(fragment.registrationRequest.getGender());
            confirmPhoneOTPRequest.setPassword(fragment.registrationRequest.getPassword());
            confirmPhoneOTPRequest.setConfirmPassword(fragment.registrationRequest.getConfirmPassword());
            confirmPhoneOTPRequest.setPhoneCountryCode(fragment.registrationRequest.getPhoneCountryCode());
            confirmPhoneOTPRequest.setCountryId(fragment.registrationRequest.getCountryId());

            // Set the Phone OTP from the PIN layout
            confirmPhoneOTPRequest.setPhoneOTP(fragment.pinLayout.getText().toString());

            // Phone OTP verification API call
            fragment.apiRequests.add(APIHelper.confirmPhoneOTP(confirmPhoneOTPRequest, new PhoneOtpConfirmCallback(fragment)));
        }
    }
}
