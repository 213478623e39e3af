package sg.briraria.frontrawnative.fragments.dash;

import android.content.DialogInterface;

import com.frontrowofficial.R;

final class CheckoutFragmentPurchaseDismissListener implements DialogInterface.OnDismissListener {

  private final CheckoutFreeOrderCallback orderCallback;
  private final String invoiceNo;
  private final int merchantOrderId;

  CheckoutFragmentPurchaseDismissListener(CheckoutFreeOrderCallback orderCallback, int merchantOrderId, String invoiceNo) {
    this.orderCallback = orderCallback;
    this.merchantOrderId = merchantOrderId;
    this.invoiceNo = invoiceNo;
  }

  /**
   * When the dialog closes, hands the purchase info, the order id as a string, the success label
   * and the invoice number to the purchase-details callback.
   */
  @Override public void onDismiss(DialogInterface dialogInterface) {
    orderCallback.fragment.callback.onPurchaseDetailsRequested(orderCallback.fragment.purchaseInfo,
        String.valueOf(merchantOrderId), orderCallback.fragment.getString(R.string.success), invoiceNo);
  }
}
