package sg.briraria.frontrawnative.fragments.dash;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

final class CheckoutFragmentUpgradeDismissListener implements DialogInterface.OnDismissListener {

  private final CheckoutFreeOrderCallback listener;

  CheckoutFragmentUpgradeDismissListener(CheckoutFreeOrderCallback listener) {
    this.listener = listener;
  }

  @Override public void onDismiss(DialogInterface dialog) {
    // The "package_refreshed" broadcast goes only to receivers in this app. The callback then
    // reports the upgrade as completed.
    Intent intent = new Intent("package_refreshed");
    LocalBroadcastManager.getInstance(listener.fragment.getContext()).sendBroadcast(intent);
    listener.fragment.callback.onPackageUpgradeCompleted();
  }
}
