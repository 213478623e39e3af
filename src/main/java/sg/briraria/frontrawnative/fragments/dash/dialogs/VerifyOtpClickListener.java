/*
 * Builds a ValidateOTPRequest from the stored access token, the digits in the dialog's pin field
 * and the builder's voucher id, and sends it. The server's answer goes to the callback, and the
 * call is kept in the dialog's apiRequests with the other calls the dialog starts.
 */
package sg.briraria.frontrawnative.fragments.dash.dialogs;

import android.view.View;

import sg.briraria.frontrawnative.api.APIHelper;
import sg.briraria.frontrawnative.api.requests.ValidateOTPRequest;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

/**
 * Sends the typed voucher OTP for checking; the answer goes to EnterOTPDialog.ValidateOtpCallback.
 */
public final class VerifyOtpClickListener implements View.OnClickListener {
    public final EnterOTPDialog dialog;

    public VerifyOtpClickListener(EnterOTPDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ValidateOTPRequest request = new ValidateOTPRequest();
        request.setAccessToken(PreferencesUtils.getAccessToken());
        // A pin field with no text sends an empty OTP, so the server decides the result rather
        // than this listener.
        request.setOtp(dialog.pinField.getText() == null ? "" : dialog.pinField.getText().toString());
        request.setVoucherId(dialog.builder.voucherId);
        dialog.apiRequests.add(APIHelper.validateOTP(request, new EnterOTPDialog.ValidateOtpCallback(dialog)));
    }
}
