/*
 * Handles the pay button on the gift-card payment screen. Unless the chosen method is
 * "gc_voucher", the fragment's order handling runs at once, with members and non-members taking
 * different paths; with a voucher, the entered code is first sent to the server for a status
 * check. The retrofit call is enqueued through an adapter wrapping a GCVoucherStatusCallback and
 * is also stored in the fragment's request list.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import retrofit2.Call;

import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.ApiCallbackAdapter;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.requests.GCVoucherStatusRequest;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

public final class PayUsingGCClickListener implements View.OnClickListener {
    public final PayUsingGCBalanceOrVoucherFragment fragment;

    public PayUsingGCClickListener(PayUsingGCBalanceOrVoucherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (!"gc_voucher".equals(this.fragment.payUsing)) {
            // Login data is read without a null check here, so stored login data must exist;
            // members go to handleGCPurchaseOrder and everyone else to
            // handleGCReferencePurchaseOrder.
            if (PreferencesUtils.getLoginData().isFrontrowMember) {
                this.fragment.handleGCPurchaseOrder();
            } else {
                this.fragment.handleGCReferencePurchaseOrder();
            }
        } else {
            // Paying with a voucher: check the entered code with the server first
            String voucherCode = this.fragment.edtVoucherCode.getText().toString();
            GCVoucherStatusRequest request = new GCVoucherStatusRequest();
            request.setUniqueNo(PreferencesUtils.getLoginData().userUniqueId);
            request.setAccessToken(PreferencesUtils.getAccessToken());
            request.setCountryId(PreferencesUtils.getLoginData().countryId);
            // The gift-card value sent is the fixed number 500 for every voucher check.
            request.setGCValue(500);
            request.setVoucherId(voucherCode);
            GCVoucherStatusCallback callback = new GCVoucherStatusCallback(this.fragment, request, voucherCode);
            Call call = APIHelper.service.checkGCVoucher(APIHelper._token, request);
            call.enqueue(new ApiCallbackAdapter(callback));
            this.fragment.apiRequests.add(new APIRequest(call));
        }
    }
}
