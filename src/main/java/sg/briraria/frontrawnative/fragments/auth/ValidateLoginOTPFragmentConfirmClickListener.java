/*
 * Checks the login OTP typed into the PIN layout. On click it stops the resend countdown, shows
 * progress, and sends the stored username and password with the trimmed code through
 * APIHelper.validateLoginOTP. The call is kept in apiRequests, and ValidateOtpCallback handles the
 * reply.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.ValidateLoginOTPRequest;

public final class ValidateLoginOTPFragmentConfirmClickListener implements View.OnClickListener {

    public final ValidateLoginOTPFragment fragment;

    public ValidateLoginOTPFragmentConfirmClickListener(ValidateLoginOTPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // Stop the countdown if it's running
        if (fragment.countDownTimer != null) {
            fragment.countDownTimer.cancel();
            System.out.println("Timer canceled");
        }

        // Handle OTP Validation
        fragment.showProgress();

        ValidateLoginOTPRequest validateLoginOTPRequest = new ValidateLoginOTPRequest();

        validateLoginOTPRequest.setUsername(fragment.username);
        validateLoginOTPRequest.setPassword(fragment.password);
        // Only the code is trimmed; username and password are sent exactly as the fragment stored
        // them.
        validateLoginOTPRequest.setOtp(fragment.pinLayout.getText().toString().trim());

        fragment.apiRequests.add(APIHelper.validateLoginOTP(validateLoginOTPRequest, new ValidateOtpCallback(fragment)));
    }
}
