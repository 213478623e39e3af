/*
 * Receives the package voucher status response for one request and reports it on the redeem
 * fragment. It holds the fragment and the original request, so a response with data reaches
 * showVoucherResult together with the request the OTP dialog needs. Both paths hide the progress
 * first; a response without data, or a failed call, puts the localized server or exception message
 * into txtError.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.requests.PackageVoucherStatusRequest;
import sg.briraria.frontrawnative.api.responses.packagevoucherstatus.PackageVoucherStatusResponse;

public class PackageVoucherStatusCallback implements APICallback {

    private final PackageVoucherStatusRequest request;
    private final PackageVoucherRedeemFragment redeemFragment;

    public PackageVoucherStatusCallback(PackageVoucherRedeemFragment redeemFragment, PackageVoucherStatusRequest request) {
        this.redeemFragment = redeemFragment;
        this.request = request;
    }

    @Override
    public void onCallSuccess(Object data) {
        PackageVoucherStatusResponse response = (PackageVoucherStatusResponse) data;
        redeemFragment.hideProgress();
        try {
            if (response.getData() != null) {
                redeemFragment.showVoucherResult(request, response);
            } else {
                redeemFragment.txtError.setText(redeemFragment.localizeErrorMessage(response.message));
                redeemFragment.txtError.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            AppLogHelper.log('e', PackageVoucherRedeemFragment.TAG, e.getMessage());
        }
    }

    /**
     * Compared by localizeErrorMessage, after trimming and ignoring case, to swap in the localized
     * different-country text.
     */
    public static final String ERROR_DIFFERENT_COUNTRY_VOUCHER_USED = "Different country voucher used, please use same country voucher.";

    @Override
    public void onCallFailed(Throwable t) {
        redeemFragment.hideProgress();
        redeemFragment.txtError.setText(redeemFragment.localizeErrorMessage(t.getMessage()));
        redeemFragment.txtError.setVisibility(View.VISIBLE);
        AppLogHelper.log('e', PackageVoucherRedeemFragment.TAG, t.getMessage());
    }
}
