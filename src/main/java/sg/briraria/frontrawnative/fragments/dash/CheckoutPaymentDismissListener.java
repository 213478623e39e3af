package sg.briraria.frontrawnative.fragments.dash;

import android.content.DialogInterface;

import com.fenrenia.payment.entities.FenreniaPaymentResponse;

/**
 * Keeps the payment response and details from construction. On dismiss, hands them to the callback
 * with the fragment's purchase info.
 */
final class CheckoutPaymentDismissListener implements DialogInterface.OnDismissListener {

  private final CheckoutFragment fragment;
  private final FenreniaPaymentResponse response;
  private final String details;

  CheckoutPaymentDismissListener(CheckoutFragment fragment, FenreniaPaymentResponse response,
      String details) {
    this.fragment = fragment;
    this.response = response;
    this.details = details;
  }

  @Override public void onDismiss(DialogInterface dialog) {
    fragment.callback.onPurchaseDetailsRequested(fragment.purchaseInfo, response, details);
  }

}
