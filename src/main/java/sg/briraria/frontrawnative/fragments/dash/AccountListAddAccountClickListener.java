/*
 * Handles the add-account button on the account list by counting the rows in the fragment's
 * adapter, then either starting a package request through the callback or showing a limit toast.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

public final class AccountListAddAccountClickListener implements View.OnClickListener {

    public final AccountListFragment fragment;

    public AccountListAddAccountClickListener(AccountListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // At most three accounts may be added
        if (fragment.adapter.getItemCount() < 3) {
            // With two rows shown the request goes through; with three or more the toast appears
            // instead.
            fragment.callback.onPackageRequest();
        } else {
            fragment.showToast(fragment.getString(R.string.u_have_maximun_no_of_acc));
        }
    }
}
