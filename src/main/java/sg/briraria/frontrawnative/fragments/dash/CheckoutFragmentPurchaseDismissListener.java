package sg.briraria.frontrawnative.fragments.dash;

import android.content.DialogInterface;

import com.frontrowofficial.R;

final class CheckoutFragmentPurchaseDismissListener implements DialogInterface.OnDismissListener {

  private final CheckoutFragment$8 listener;
  private final String details;
  private final int code;

  CheckoutFragmentPurchaseDismissListener(CheckoutFragment$8 listener, int code, String details) {
    this.listener = listener;
    this.code = code;
    this.details = details;
  }

  /**
   * When the dialog closes, hands the purchase info, the code as a string, the success label and
   * the details to the purchase-details callback.
   */
  @Override public void onDismiss(DialogInterface dialogInterface) {
    listener.this$0.callback.onPurchaseDetailsRequested(listener.this$0.purchaseInfo,
        String.valueOf(code), listener.this$0.getString(R.string.success), details);
  }
}
