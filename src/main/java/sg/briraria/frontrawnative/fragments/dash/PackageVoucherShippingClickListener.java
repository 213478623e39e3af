/*
 * Handles a click on the redeem screen's shipping control by asking the fragment's callback to
 * open shipping details for the current purchase info.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

public final class PackageVoucherShippingClickListener implements View.OnClickListener {
    public final PackageVoucherRedeemFragment fragment;


    public PackageVoucherShippingClickListener(PackageVoucherRedeemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.callback.onShippingDetailFragmentRequest(fragment.purchaseInfo);
    }
}
