/*
 * View-accounts entry on the business screen; it wraps the loaded supplementary accounts array
 * with Arrays.asList, a fixed-size list backed by that array, and hands it to the callback.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import java.util.Arrays;

public final class BusinessViewAccountsClickListener implements View.OnClickListener {

    public final BusinessFragment fragment;

    public BusinessViewAccountsClickListener(BusinessFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.callback.onViewAccountsRequested(Arrays.asList(fragment.businessInfoResponseData.getSupplementaryAccounts()));
    }
}
