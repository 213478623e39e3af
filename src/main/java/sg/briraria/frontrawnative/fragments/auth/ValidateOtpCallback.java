/*
 * Handles the reply to the login OTP request sent from ValidateLoginOTPFragment. Both results hide
 * the host's progress first. On success it stores the login data, sets the shared bearer token and
 * writes the tokens, username, non-anonymous flag and remember-me choice into login preferences.
 * It then tells the host that the OTP was verified. SplashThread later reads the remember-me flag
 * and refresh token written here to restore the session on the next launch.
 */
package sg.briraria.frontrawnative.fragments.auth;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.responses.validateloginotp.ValidateLoginOTPResponse;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

public class ValidateOtpCallback implements APICallback {
    private final ValidateLoginOTPFragment validateFragment;

    public ValidateOtpCallback(ValidateLoginOTPFragment validateFragment) {
        this.validateFragment = validateFragment;
    }

    @Override
    public void onCallFailed(Throwable t) {
        validateFragment.callback.hideProgress();
        // A failed call shows the raw message of the throwable.
        validateFragment.showToast(t.getMessage());
    }

    @Override
    public void onCallSuccess(Object response) {
        validateFragment.callback.hideProgress();
        ValidateLoginOTPResponse validateLoginOTP = (ValidateLoginOTPResponse) response;
        try {
            if (validateLoginOTP.success) {
                PreferencesUtils.saveLoginData(validateLoginOTP.data);
                System.out.println(validateLoginOTP.data.currency);
                // Sets the token on APIHelper with the "Bearer " prefix already added to the
                // value.
                APIHelper._token = "Bearer " + validateLoginOTP.data.token;
                PreferencesUtils.loginPref.preferences.edit()
                        .putString("accessToken", validateLoginOTP.data.accessToken).apply();
                PreferencesUtils.loginPref.preferences.edit()
                        .putString("refreshToken", validateLoginOTP.data.refreshToken).apply();
                PreferencesUtils.loginPref.preferences.edit()
                        .putString("username", validateFragment.username).apply();
                PreferencesUtils.loginPref.preferences.edit()
                        .putBoolean("isAnonymousUser", false).apply();
                // The remember-me flag decides whether the splash screen will try a token refresh
                // on the next launch.
                PreferencesUtils.loginPref.preferences.edit()
                        .putBoolean("is_user_remembered_1", validateFragment.rememberMe).apply();
                validateFragment.callback.onLoginOTPVerified();
            } else
                validateFragment.showToast(validateLoginOTP.message);
        } catch (Exception e) {
            AppLogHelper.printStackTrace(e);
            // Any exception here, such as missing response data, is logged and replaced by a
            // generic error toast.
            validateFragment.showToast(R.string.something_went_wrong);
        }
    }
}
