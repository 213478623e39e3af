/*
 * Handles the reply to a voucher status check for the pay screen. When the reply succeeds and the
 * voucher value covers the purchase price, it stores that value on the fragment's purchaseInfo and
 * opens the OTP dialog. The dialog gets the fragment as listener, plus the voucher id and the
 * original request. Every other outcome shows an error text or a toast on the fragment.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.requests.GCVoucherStatusRequest;
import sg.briraria.frontrawnative.api.responses.gcvoucherstatus.GCVoucherStatusResponse;
import sg.briraria.frontrawnative.fragments.dash.dialogs.EnterOTPDialog;

public class GCVoucherStatusCallback implements APICallback {

	private final PayUsingGCBalanceOrVoucherFragment fragment;
	private final GCVoucherStatusRequest request;
	private final String voucherId;

	public GCVoucherStatusCallback(PayUsingGCBalanceOrVoucherFragment fragment, GCVoucherStatusRequest request, String voucherId) {
		this.fragment = fragment;
		this.request = request;
		this.voucherId = voucherId;
	}

	@Override
	public void onCallSuccess(Object response) {
		GCVoucherStatusResponse responseObj = (GCVoucherStatusResponse) response;
		if (responseObj.success) {
			// Equal values count as covered: a price of 100 against a voucher value of 100 opens
			// the OTP dialog, while 120 against 100 shows InvalidGCAmount instead.
			if (fragment.purchaseInfo.price <= responseObj.getBody().getVoucherValue()) {
				fragment.purchaseInfo.voucherValue = responseObj.getBody().getVoucherValue();
				new EnterOTPDialog.Builder(fragment.getActivity())
						.listener(fragment)
						.voucherId(voucherId)
						.gcVoucherStatusRequest(request)
						.build()
						.show();

				fragment.txtError.setVisibility(View.GONE);
			} else {
				fragment.txtError.setText(R.string.InvalidGCAmount);
				fragment.txtError.setVisibility(View.VISIBLE);
			}
		} else {
			// A reply with success false shows the server's own message text.
			fragment.txtError.setText(responseObj.message);
			fragment.txtError.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onCallFailed(Throwable error) {
		// A transport failure only toasts and logs; the error text on the screen is left as it
		// was.
		fragment.showToast(R.string.unable_to_proceed_your_request);
		AppLogHelper.printStackTrace(error);
	}
}
