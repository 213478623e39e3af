package sg.briraria.frontrawnative.fragments.dash.dialogs;

import android.view.View;

import retrofit2.Call;
import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.APIRequest;
import sg.briraria.frontrawnative.api.ApiCallbackAdapter;

/**
 * Asks the server again for the voucher status, which sends a new OTP: the package voucher request
 * or the GC voucher request the dialog was opened with.
 */
public final class ResendOtpClickListener implements View.OnClickListener {
    public final EnterOTPDialog dialog;

    public ResendOtpClickListener(EnterOTPDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.pinField.setText("");
        if (dialog.builder.gcVoucherStatusRequest != null) {
            Call call = APIHelper.service.checkGCVoucher(APIHelper._token, dialog.builder.gcVoucherStatusRequest);
            call.enqueue(new ApiCallbackAdapter(new EnterOTPDialog.GcOtpSendCallback(dialog)));
            dialog.apiRequests.add(new APIRequest(call));
        } else if (dialog.builder.packageVoucherStatusRequest != null) {
            dialog.apiRequests.add(APIHelper.getPackageVoucherStatus(dialog.builder.packageVoucherStatusRequest,
                    new EnterOTPDialog.PackageOtpSendCallback(dialog)));
        }
    }
}
