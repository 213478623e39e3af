package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

/**
 * Same action as EarningWalletBalanceHistoryClickListener, for a second view.
 */
final class EarningWalletBalanceHistoryClickListener2
  implements View.OnClickListener {
  private final EarningWalletBalanceFragment target;

  EarningWalletBalanceHistoryClickListener2(
      EarningWalletBalanceFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.callback.onHistoryFromFiltersRequested();
  }
}
