/*
 * On click, asks the checkout fragment's callback to scan a QR code, passing the purchase info and
 * the text of the scan_profile_qr string resource.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

final class CheckoutScanQrListener implements View.OnClickListener {

  private final CheckoutFragment fragment;

  CheckoutScanQrListener(CheckoutFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    fragment.callback.onScanQRCode(fragment.purchaseInfo, fragment.getString(R.string.scan_profile_qr));
  }

}
