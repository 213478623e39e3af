/*
 * Starts a GC payment: stamps the selected supplementary account's unique number on the purchase,
 * then opens the balance or voucher payment screen according to payBy.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.api.responses.businessinfo.SupplementaryAccount;

final class GCCheckoutPayClickListener implements View.OnClickListener {
  private final GCCheckoutFragment target;

  GCCheckoutPayClickListener(GCCheckoutFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    SupplementaryAccount sup =
      (SupplementaryAccount) target.select_account.getSelectedItem();
    // With no account selected, the purchase keeps whatever unique number it already held.
    if (sup != null) {

      target.purchaseInfo.setPurchaseUniqueNo(sup.getSupplementaryUniqueNo());
    }


    // payBy holds the checked radio id; any id other than the two listed makes the click do
    // nothing.
    switch (target.payBy) {
      case R.id.rbtn_gc_balance:
        target.callback.onPayUsingGCBalanceVoucherScreenRequest(target.purchaseInfo, "gc_balance");
        break;
      case R.id.rbtn_gc_voucher:
        target.callback.onPayUsingGCBalanceVoucherScreenRequest(target.purchaseInfo, "gc_voucher");
        break;
    }
  }
}
