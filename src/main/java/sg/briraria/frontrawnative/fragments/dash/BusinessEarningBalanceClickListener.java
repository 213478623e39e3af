/*
 * Earning balance entry on the business screen; each click only asks the fragment's callback to
 * show the earning balance wallet fragment.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

public final class BusinessEarningBalanceClickListener implements View.OnClickListener {

    public final BusinessFragment fragment;

    public BusinessEarningBalanceClickListener (BusinessFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.callback.showEarningBalanceWalletFragment();
    }
}
