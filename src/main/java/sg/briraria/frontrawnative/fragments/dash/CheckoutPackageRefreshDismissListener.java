/*
 * On dialog dismiss, sends a local "package_refreshed" broadcast through the fragment's context,
 * then tells the fragment's callback that the package upgrade is complete.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

final class CheckoutPackageRefreshDismissListener implements DialogInterface.OnDismissListener {

  private final CheckoutFragment fragment;

  CheckoutPackageRefreshDismissListener(CheckoutFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onDismiss(DialogInterface dialog) {
    Intent intent = new Intent("package_refreshed");
    LocalBroadcastManager.getInstance(fragment.getContext()).sendBroadcast(intent);
    fragment.callback.onPackageUpgradeCompleted();
  }

}
