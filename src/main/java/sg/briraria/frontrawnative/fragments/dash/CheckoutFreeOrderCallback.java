package sg.briraria.frontrawnative.fragments.dash;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.updateorder.UpdateOrderResponse;

/**
 * Answer to the confirmation of an order with nothing to pay: the "payment done" message, then
 * the purchase details (or, for an upgrade, the refreshed package).
 */
public class CheckoutFreeOrderCallback implements APICallback {
    public final CheckoutFragment fragment;
    public final int merchantOrderId;

    public CheckoutFreeOrderCallback(CheckoutFragment fragment, int merchantOrderId) {
        this.fragment = fragment;
        this.merchantOrderId = merchantOrderId;
    }

    @Override
    public void onCallSuccess(Object response) {
        UpdateOrderResponse orderResponse = (UpdateOrderResponse) response;
        fragment.hideProgress();
        if (orderResponse.success) {
            String invoiceNo = orderResponse.getData() != null && orderResponse.getData().length > 0
                    ? orderResponse.getData()[0].getInvoiceNo() : null;
            fragment.showPaymentDone(fragment.isUpgrade()
                    ? new CheckoutPackageRefreshDismissListener(fragment)
                    : new CheckoutFragmentPurchaseDismissListener(this, merchantOrderId, invoiceNo));
        } else {
            fragment.handleGenericMessage(orderResponse);
        }
    }

    @Override
    public void onCallFailed(Throwable throwable) {
        fragment.hideProgress();
        AppLogHelper.printStackTrace(throwable);
        fragment.showToast(R.string.unable_to_proceed_your_request);
    }
}
