package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.utils.StringUtils;

public final class CreateNewPasswordFragmentSendOtpClickListener implements View.OnClickListener {

    public final CreateNewPasswordFragment fragment;

    public CreateNewPasswordFragmentSendOtpClickListener(CreateNewPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showProgress();
        // The OTP request is sent only when the email field passes StringUtils.isValidText. The
        // progress indicator is shown before this check either way.
        if (StringUtils.isValidText(fragment.edtEmail)) {
            fragment.apiRequests.add(APIHelper.sendOTP(fragment.edtEmail.getText().toString().trim(), new ResendOtpCallback(fragment)));
        }
    }
}
