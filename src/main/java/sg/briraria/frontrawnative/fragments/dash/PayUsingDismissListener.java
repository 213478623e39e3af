/*
 * Once a dialog is dismissed, passes the payment response captured at construction, together with
 * the fragment's purchase info, to the fragment's callback as purchase details.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.content.DialogInterface;

import com.fenrenia.payment.entities.FenreniaPaymentResponse;

import sg.briraria.frontrawnative.api.responses.updateorder.UpdateOrderResponse;

public final class PayUsingDismissListener implements DialogInterface.OnDismissListener {
    public final PayUsingGCBalanceOrVoucherFragment.PaymentResponseHandler handler;
    public final FenreniaPaymentResponse paymentResponse;
    public final UpdateOrderResponse updateResponse;

    public PayUsingDismissListener(PayUsingGCBalanceOrVoucherFragment.PaymentResponseHandler handler, FenreniaPaymentResponse paymentResponse, UpdateOrderResponse updateResponse) {
        this.handler = handler;
        this.paymentResponse = paymentResponse;
        this.updateResponse = updateResponse;
    }


    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        PayUsingGCBalanceOrVoucherFragment fragment = handler.fragment;
        // The invoice number comes from the first entry of the update response data; unlike the
        // gift-card product order listener, the whole payment response is forwarded instead of an
        // order id and status text.
        fragment.callback.onPurchaseDetailsRequested(fragment.purchaseInfo, paymentResponse, updateResponse.getData()[0].getInvoiceNo());
    }
}
