package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

/**
 * Opens the package upgrade dialog. It does the same as the primary upgrade listener.
 */
public final class BusinessPackageUpgradeAltClickListener implements View.OnClickListener {

    public final BusinessFragment fragment;

    public BusinessPackageUpgradeAltClickListener (BusinessFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.packageUpgradeDialog();
    }
}
