package sg.briraria.frontrawnative.fragments.auth;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.LogInResponse;

public class LoginCallback implements APICallback {
    public final LoginFragment outer;

    public LoginCallback(LoginFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onCallFailed(Throwable t) {
        outer.callback.hideProgress();
        outer.showToast(t.getMessage());
    }

    @Override
    public void onCallSuccess(Object res) {
        LogInResponse response = (LogInResponse) res;
        outer.callback.hideProgress();
        // Success does not complete login. It passes the credentials and the switch state to the
        // host for OTP validation.
        if (response.success) {
            outer.callback.onValidateLoginOTPRequest(outer.etUsername.getText().toString(),
                    outer.etPassword.getText().toString(),outer.switchRememberMe.isChecked());
        } else {
            // On failure the server's own message is shown.
            outer.showToast(response.message);
        }
    }
}
