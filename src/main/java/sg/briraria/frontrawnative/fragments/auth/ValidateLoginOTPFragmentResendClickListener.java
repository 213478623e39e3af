/*
 * Resends the login OTP. On click it empties the PIN field, disables the fragment's button, starts
 * a fresh countdown, and asks APIHelper to send a new code for the stored username.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

import java.util.Objects;

import sg.briraria.frontrawnative.api.APIHelper;

public final class ValidateLoginOTPFragmentResendClickListener implements View.OnClickListener {

    public final ValidateLoginOTPFragment fragment;

    public ValidateLoginOTPFragmentResendClickListener(ValidateLoginOTPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // Clear the OTP field
        Objects.requireNonNull(fragment.pinLayout.getText()).clear();
        fragment.button.setEnabled(false);

        // Restart the countdown
        fragment.countDownTimer = new ValidateLoginOTPFragment.ResendCountDownTimer(fragment, 180000L, 1000L);
        // The new timer runs 180000 ms, which is three minutes, with a tick every 1000 ms.
        fragment.countDownTimer.start();

        // Call API to resend OTP
        fragment.apiRequests.add(APIHelper.loginResendOTP(fragment.username, new ResendOtpCallback(fragment)));
    }
}
