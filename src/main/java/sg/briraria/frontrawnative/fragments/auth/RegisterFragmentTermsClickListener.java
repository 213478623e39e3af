/*
 * Opens the terms screen through the callback with the selected country's ISO code, or an empty
 * string when none is chosen, plus true.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.view.View;

public final class RegisterFragmentTermsClickListener implements View.OnClickListener {

    public final RegisterFragment fragment;

    public RegisterFragmentTermsClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.callback.addTermsFragment(fragment.selectedCountry != null ? fragment.selectedCountry.getIso() : "", true);
    }
}
