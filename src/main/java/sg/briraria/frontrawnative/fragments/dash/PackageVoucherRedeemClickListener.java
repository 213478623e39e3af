/*
 * Checks that a package voucher code was typed on the redeem screen and, if so, sends a voucher
 * status request to the server. The request carries the code, the package and sub-package ids from
 * the fragment's purchase info and the access token, and a PackageVoucherStatusCallback built with
 * the same request receives the reply.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.text.TextUtils;
import android.view.View;

import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.PackageVoucherStatusRequest;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

public final class PackageVoucherRedeemClickListener implements View.OnClickListener {
    public final PackageVoucherRedeemFragment fragment;


    public PackageVoucherRedeemClickListener(PackageVoucherRedeemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // An empty field only shows the error text; no progress indicator appears and no request
        // is sent.
        if (TextUtils.isEmpty(this.fragment.edtEnterVoucherCode.getText().toString())) {
            this.fragment.txtError.setVisibility(View.VISIBLE);
        } else {
            this.fragment.txtError.setVisibility(View.GONE);
            this.fragment.showProgress();
            PackageVoucherStatusRequest request = new PackageVoucherStatusRequest();
            // The upgrade branch also sends the user's unique id from stored login data and sets
            // the upgrade flag to 1; otherwise the flag is 0 and no unique id is set.
            if (this.fragment.isForUpgrade) {
                request.setUniqueId(PreferencesUtils.getLoginData().userUniqueId);
                request.setIsUpgrade(1);
                request.setVoucherId(this.fragment.edtEnterVoucherCode.getText().toString());
                request.setSelectedPackage(this.fragment.purchaseInfo.subPackage.getPackageId());
                request.setSelectedSubPackage(this.fragment.purchaseInfo.subPackage.getSubPackageId());
                request.setAccessToken(PreferencesUtils.getAccessToken());
            } else {
                request.setIsUpgrade(0);
                request.setVoucherId(this.fragment.edtEnterVoucherCode.getText().toString());
                request.setSelectedPackage(this.fragment.purchaseInfo.subPackage.getPackageId());
                request.setSelectedSubPackage(this.fragment.purchaseInfo.subPackage.getSubPackageId());
                request.setAccessToken(PreferencesUtils.getAccessToken());
            }

            // The pending request is added to the fragment's request list so the fragment keeps
            // hold of it.
            this.fragment.apiRequests.add(APIHelper.getPackageVoucherStatus(request,
                    new PackageVoucherStatusCallback(this.fragment, request)));
        }

    }
}
