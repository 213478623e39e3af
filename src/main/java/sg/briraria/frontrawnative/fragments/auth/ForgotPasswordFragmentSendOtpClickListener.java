package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

import sg.briraria.frontrawnative.api.APIHelper;

public final class ForgotPasswordFragmentSendOtpClickListener implements View.OnClickListener {

    public final ForgotPasswordFragment fragment;

    public ForgotPasswordFragmentSendOtpClickListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showProgress();
        // The OTP is requested for the address exactly as typed in etEmail. There is no
        // empty check first.
        fragment.apiRequests.add(APIHelper.sendOTP(fragment.etEmail.getText().toString(), new SendOtpCallback(fragment)));
    }
}
