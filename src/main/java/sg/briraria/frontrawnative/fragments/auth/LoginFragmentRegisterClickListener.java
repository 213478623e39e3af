/*
 * Forwards a click to the login fragment's callback so it opens the registration screen; no form
 * input is read here.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

public final class LoginFragmentRegisterClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    public LoginFragmentRegisterClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.callback.addRegisterFragment();
    }
}
