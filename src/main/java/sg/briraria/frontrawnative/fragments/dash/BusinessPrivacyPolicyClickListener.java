/*
 * Privacy policy link on the business screen; a click passes the localized privacy policy string
 * to the callback, which handles it as a web view request.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

public final class BusinessPrivacyPolicyClickListener implements View.OnClickListener {

    public final BusinessFragment fragment;

    public BusinessPrivacyPolicyClickListener (BusinessFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.callback.onWebViewFragmentRequested(fragment.getString(R.string.privacy_policy));
    }
}
