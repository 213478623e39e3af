/*
 * Reports a skipped login to the login fragment's callback when clicked; nothing on the form is
 * read or sent.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

public final class LoginFragmentSkipClickListener implements View.OnClickListener {

    public final LoginFragment fragment;

    public LoginFragmentSkipClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.callback.onLoginSkipped();
    }
}
