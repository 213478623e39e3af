package sg.briraria.frontrawnative.fragments.dash;

import android.content.DialogInterface;

import com.frontrowofficial.R;

final class CheckoutFragmentPurchaseDismissListener implements DialogInterface.OnDismissListener {

  private final CheckoutFreeOrderCallback listener;
  private final String details;
  private final int code;

  CheckoutFragmentPurchaseDismissListener(CheckoutFreeOrderCallback listener, int code, String details) {
    this.listener = listener;
    this.code = code;
    this.details = details;
  }

  /**
   * When the dialog closes, hands the purchase info, the code as a string, the success label and
   * the details to the purchase-details callback.
   */
  @Override public void onDismiss(DialogInterface dialogInterface) {
    listener.fragment.callback.onPurchaseDetailsRequested(listener.fragment.purchaseInfo,
        String.valueOf(code), listener.fragment.getString(R.string.success), details);
  }
}
