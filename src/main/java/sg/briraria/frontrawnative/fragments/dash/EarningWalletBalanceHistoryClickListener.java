/*
 * Forwards a click on the wallet balance screen to the host callback as
 * onHistoryFromFiltersRequested, which takes no arguments.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class EarningWalletBalanceHistoryClickListener
  implements View.OnClickListener {
  private final EarningWalletBalanceFragment target;

  EarningWalletBalanceHistoryClickListener(
      EarningWalletBalanceFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.callback.onHistoryFromFiltersRequested();
  }
}
