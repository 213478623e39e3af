/*
 * Handles the package voucher scan button by asking the fragment's callback to start QR scanning,
 * passing the current purchase info and the scan_package_voucher_qr string.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

public final class PackageVoucherScanClickListener implements View.OnClickListener {
    public final PackageVoucherRedeemFragment fragment;


    public PackageVoucherScanClickListener(PackageVoucherRedeemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.callback.onScanQRCode(fragment.purchaseInfo, fragment.getString(R.string.scan_package_voucher_qr));
    }
}
