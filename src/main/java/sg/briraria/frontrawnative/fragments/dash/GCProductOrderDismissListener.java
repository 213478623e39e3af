/*
 * Reports a finished gift-card product order once a dialog closes: on dismiss it reaches the
 * fragment through the stored payment handler and passes its purchase info to the fragment's
 * callback as purchase details.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.content.DialogInterface;

import sg.briraria.frontrawnative.api.responses.registergcproductorder.RegisterGCProductOrderData;
import sg.briraria.frontrawnative.api.responses.updateorder.UpdateOrderResponse;

public final class GCProductOrderDismissListener implements DialogInterface.OnDismissListener {
    public final PayUsingGCBalanceOrVoucherFragment.PaymentResponseHandler handler;
    public final RegisterGCProductOrderData data;
    public final UpdateOrderResponse updateResponse;

    public GCProductOrderDismissListener(PayUsingGCBalanceOrVoucherFragment.PaymentResponseHandler handler, RegisterGCProductOrderData data, UpdateOrderResponse updateResponse) {
        this.handler = handler;
        this.data = data;
        this.updateResponse = updateResponse;
    }


    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        PayUsingGCBalanceOrVoucherFragment fragment = handler.fragment;
        // String.valueOf turns the merchant order id into text whatever its declared type; the
        // status passed next is always the literal "Success", and the invoice number is read from
        // the first entry of the update response data only.
        String merchantOrderId = String.valueOf(data.getMerchantOrderId());
        fragment.callback.onPurchaseDetailsRequested(fragment.purchaseInfo, merchantOrderId,
                "Success", updateResponse.getData()[0].getInvoiceNo());
    }
}
