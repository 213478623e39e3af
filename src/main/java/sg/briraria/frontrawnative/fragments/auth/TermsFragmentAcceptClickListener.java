/*
 * Records that the terms were accepted, tells local listeners to refresh and then closes the terms
 * screen. The preference is saved before the REFRESH_FRAGMENT broadcast goes out, and the fragment
 * is popped last.
 */
package sg.briraria.frontrawnative.fragments.auth;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import sg.briraria.frontrawnative.FrontRowApp;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

public final class TermsFragmentAcceptClickListener implements View.OnClickListener {

    public final TermsFragment fragment;

    public TermsFragmentAcceptClickListener(TermsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PreferencesUtils.setTermsConditionRead(true);
        Intent intent = new Intent("REFRESH_FRAGMENT");
        LocalBroadcastManager.getInstance(FrontRowApp.getContext()).sendBroadcast(intent);
        fragment.callback.popLastFragment();
    }
}
