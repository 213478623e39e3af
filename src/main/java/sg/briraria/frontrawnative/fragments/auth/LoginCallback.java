package sg.briraria.frontrawnative.fragments.auth;

import com.android.tools.r8.GeneratedOutlineSupport;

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
            outer.callback.onValidateLoginOTPRequest(GeneratedOutlineSupport.outline29(outer.etUsername),
                    GeneratedOutlineSupport.outline29(outer.etPassword),outer.switchRememberMe.isChecked());
        } else {
            // On failure the server's own message is shown.
            outer.showToast(response.message);
        }
    }
}
