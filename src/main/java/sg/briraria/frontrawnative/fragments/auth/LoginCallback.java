/*
 * Handles LoginFragment's login response: dismisses progress, then either hands the credentials to
 * the host for OTP validation or toasts the message.
 */
package sg.briraria.frontrawnative.fragments.auth;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.LogInResponse;

public class LoginCallback implements APICallback {
    public final LoginFragment fragment;

    public LoginCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallFailed(Throwable t) {
        fragment.callback.hideProgress();
        fragment.showToast(t.getMessage());
    }

    @Override
    public void onCallSuccess(Object res) {
        LogInResponse response = (LogInResponse) res;
        fragment.callback.hideProgress();
        if (response.success) {
            // Reads the fields at response time, so the host receives the current username,
            // password and remember-me state rather than the values that were sent.
            fragment.callback.onValidateLoginOTPRequest(fragment.etUsername.getText().toString(),
                    fragment.etPassword.getText().toString(),fragment.switchRememberMe.isChecked());
        } else {
            fragment.showToast(response.message);
        }
    }
}
