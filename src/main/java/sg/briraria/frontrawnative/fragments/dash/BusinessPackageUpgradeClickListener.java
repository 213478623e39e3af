/*
 * Holds the business fragment and calls its packageUpgradeDialog on each click, so the dialog is
 * built by the fragment rather than by the callback.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

/**
 * Opens the package upgrade dialog.
 */
public final class BusinessPackageUpgradeClickListener implements View.OnClickListener {

    public final BusinessFragment fragment;

    public BusinessPackageUpgradeClickListener (BusinessFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.packageUpgradeDialog();
    }
}
