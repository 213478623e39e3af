/*
 * Disclaimer link on the business screen; a click passes the localized disclaimer string to the
 * callback's web view request and does nothing else.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

public final class BusinessDisclaimerClickListener implements View.OnClickListener {

    public final BusinessFragment fragment;

    public BusinessDisclaimerClickListener (BusinessFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.callback.onWebViewFragmentRequested(fragment.getString(R.string.disclaimer));
    }
}
