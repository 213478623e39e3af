/*
 * Opens the terms screen through the login fragment's callback, passing an empty string and false,
 * where the register screen passes a country code and true.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

public final class LoginFragmentTermsClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    public LoginFragmentTermsClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.callback.addTermsFragment("", false);
    }
}
