package sg.briraria.frontrawnative.fragments.dash;

import android.content.DialogInterface;

import com.fenrenia.payment.entities.FenreniaPaymentResponse;

/**
 * Keeps the payment response and invoice number from construction. On dismiss, hands them to the
 * callback with the fragment's purchase info.
 */
final class CheckoutPaymentDismissListener implements DialogInterface.OnDismissListener {

  private final CheckoutFragment fragment;
  private final FenreniaPaymentResponse response;
  private final String invoiceNo;

  CheckoutPaymentDismissListener(CheckoutFragment fragment, FenreniaPaymentResponse response,
      String invoiceNo) {
    this.fragment = fragment;
    this.response = response;
    this.invoiceNo = invoiceNo;
  }

  @Override public void onDismiss(DialogInterface dialog) {
    fragment.callback.onPurchaseDetailsRequested(fragment.purchaseInfo, response, invoiceNo);
  }

}
