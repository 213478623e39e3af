/*
 * Delegates a resend click straight to the fragment's handleResendOTP; this listener keeps no
 * state and reads no input of its own.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

public final class OtpVerificationFragmentResendClickListener implements View.OnClickListener {

    public final OtpVerificationFragment fragment;

    public OtpVerificationFragmentResendClickListener(OtpVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.handleResendOTP();
    }
}
