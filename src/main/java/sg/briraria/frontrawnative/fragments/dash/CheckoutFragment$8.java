package sg.briraria.frontrawnative.fragments.dash;

import com.frontrowofficial.R;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.api.APICallback;
import sg.briraria.frontrawnative.api.responses.updateorder.UpdateOrderResponse;

/**
 * Answer to the confirmation of an order with nothing to pay: the "payment done" message, then
 * the purchase details (or, for an upgrade, the refreshed package).
 */
public class CheckoutFragment$8 implements APICallback {
    public final CheckoutFragment this$0;
    public final int merchantOrderId;

    public CheckoutFragment$8(CheckoutFragment fragment, int merchantOrderId) {
        this.this$0 = fragment;
        this.merchantOrderId = merchantOrderId;
    }

    @Override
    public void onCallSuccess(Object response) {
        UpdateOrderResponse orderResponse = (UpdateOrderResponse) response;
        this$0.hideProgress();
        if (orderResponse.success) {
            String invoiceNo = orderResponse.getData() != null && orderResponse.getData().length > 0
                    ? orderResponse.getData()[0].getInvoiceNo() : null;
            this$0.showPaymentDone(this$0.isUpgrade()
                    ? new CheckoutFragmentUpgradeDismissListener(this)
                    : new CheckoutFragmentPurchaseDismissListener(this, merchantOrderId, invoiceNo));
        } else {
            this$0.handleGenericMessage(orderResponse);
        }
    }

    @Override
    public void onCallFailed(Throwable throwable) {
        this$0.hideProgress();
        AppLogHelper.printStackTrace(throwable);
        this$0.showToast(R.string.unable_to_proceed_your_request);
    }
}
