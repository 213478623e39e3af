/*
 * Validates the login form on each tap. When every field passes, it shows progress and posts the
 * full alias, password, TOTP code and configured redirect URL to the customer login endpoint.
 */
package com.fenrenia.payment.fragments;

import android.view.View;

import com.fenrenia.payment.R;
import com.fenrenia.payment.api.CoreAPIEngine;
import com.fenrenia.payment.api.models.requests.LoginRequest;
import com.fenrenia.payment.api.models.responses.FenreniaLoginResponse;

public final class LoginClickListener implements View.OnClickListener {
    public final FenreniaLoginFragment fragment;

    public final void onClick(View view) {
        String password = fragment.edt_password.getText().toString();
        String totp = fragment.edt_totp.getText().toString();
        // Checks stop at the first failing field, in the order alias, password, TOTP, so each tap
        // sets at most one error. An empty password together with an empty TOTP flags only the
        // password.
        if (!fragment.aliasEditText.isInfoValid()) {
            fragment.aliasEditText.setError(fragment.getString(R.string.fenrenia_error_login_username));
        } else if (password.isEmpty()) {
            fragment.edt_password.setError(fragment.getString(R.string.fenrenia_error_login_password));
        } else if (totp.isEmpty()) {
            fragment.edt_totp.setError(fragment.getString(R.string.fenrenia_error_login_totp));
        } else {
            fragment.handler.showProgress();
            // The redirect URL from the basic config is sent along with the credentials, and
            // LoginResponseCallback handles the response.
            CoreAPIEngine.postVolleyJSONObjectRequest(fragment.getContext(), CoreAPIEngine.BASE_URL_USERS + "api/customer/login", "POST_OPEN", CoreAPIEngine.JSONObject(new LoginRequest(fragment.aliasEditText.getFullAlias(), password, totp, fragment.handler.getBasicConfig().redirectUrl)), null, new LoginResponseCallback(fragment), FenreniaLoginResponse.class);

        }

    }

    /**
     * Holds the fragment whose fields, handler and context each tap reads.
     */
    public LoginClickListener(FenreniaLoginFragment fragment) {
        this.fragment = fragment;
    }
}
