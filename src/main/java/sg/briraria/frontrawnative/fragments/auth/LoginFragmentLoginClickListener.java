package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.LoginRequest;

public final class LoginFragmentLoginClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    public LoginFragmentLoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showProgress();
        // Username and password are sent as typed, without trimming. The call is tracked in
        // apiRequests and answered by LoginCallback.
        fragment.apiRequests.add(APIHelper.login(new LoginRequest(fragment.etUsername.getText().toString(),
                fragment.etPassword.getText().toString()),
                new LoginCallback(fragment)));
    }
}
