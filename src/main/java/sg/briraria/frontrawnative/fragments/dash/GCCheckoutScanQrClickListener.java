/*
 * Asks the host callback to open the QR scanner for the checkout's purchaseInfo, passing the
 * localized scan profile QR string along with it.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

final class GCCheckoutScanQrClickListener implements View.OnClickListener {
  private final GCCheckoutFragment target;

  GCCheckoutScanQrClickListener(GCCheckoutFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.callback.onScanQRCode(
      target.purchaseInfo, target.getString(R.string.scan_profile_qr));
  }
}
