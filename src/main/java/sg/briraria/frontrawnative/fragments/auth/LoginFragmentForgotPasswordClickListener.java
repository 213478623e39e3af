/*
 * Forwards a click to the login fragment's callback so it opens the forgot-password screen;
 * nothing is read or sent here.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

public final class LoginFragmentForgotPasswordClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    public LoginFragmentForgotPasswordClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.callback.addForgotPasswordFragment();
    }
}
