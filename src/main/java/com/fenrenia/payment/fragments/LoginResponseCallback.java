package com.fenrenia.payment.fragments;

import com.fenrenia.payment.LoginSession;
import com.fenrenia.payment.api.APICallback;
import com.fenrenia.payment.api.models.requests.BaseRequest;
import com.fenrenia.payment.api.models.responses.FenreniaLoginResponse;

/**
 * Uses the fragment's handler, loginHandler and check_remember, so a response that arrives after
 * the fragment was detached is dropped.
 */
public class LoginResponseCallback implements APICallback<FenreniaLoginResponse> {
    private final FenreniaLoginFragment loginFragment;

    public LoginResponseCallback(FenreniaLoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onCallbackFailed(String response) {
        if (loginFragment.handler == null) return;
        // On failure the user stays on the form, with the server message shown.
        loginFragment.handler.hideProgress();
        loginFragment.handler.showMessage(response);
    }

    @Override
    public void onCallbackSuccess(FenreniaLoginResponse response) {
        if (loginFragment.handler == null) return;
        // The tokens and customer id are stored together. The fragment later skips the form only
        // when isRememberMe() is true and a non-empty id token is stored.
        LoginSession.getInstance(loginFragment.getContext()).setIdToken(response.data.idToken);
        LoginSession.getInstance(loginFragment.getContext()).setAccessToken(response.data.accessToken);
        LoginSession.getInstance(loginFragment.getContext()).setRefreshToken(response.data.getRefreshToken());
        LoginSession.getInstance(loginFragment.getContext()).setCustomerId(response.data.customerId);
        // The remember-me checkbox state at the moment the response arrives is what gets stored.
        LoginSession.getInstance(loginFragment.getContext()).setRememberMe(loginFragment.check_remember.isChecked());

        // Read back from the session, matching the remembered-session path in FenreniaLoginFragment.
        BaseRequest.setCustomerId(LoginSession.getInstance(loginFragment.getContext()).getCustomerId());
        loginFragment.handler.hideProgress();
        loginFragment.loginHandler.onLoginSuccess();
    }
}
