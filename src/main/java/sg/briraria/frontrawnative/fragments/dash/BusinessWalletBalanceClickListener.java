/*
 * Wallet balance entry on the business screen; each click only asks the fragment's callback to
 * show the wallet balance fragment.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

public final class BusinessWalletBalanceClickListener implements View.OnClickListener {

    public final BusinessFragment fragment;

    public BusinessWalletBalanceClickListener(BusinessFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.callback.showWalletBalanceFragment();
    }
}
