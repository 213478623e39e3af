/*
 * Forwards a click to the host callback as an earning filters request, passing along the
 * fragment's current earningFilters object.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class EarningPassbookFiltersClickListener
  implements View.OnClickListener {
  private final EarningPassbookFragment target;

  EarningPassbookFiltersClickListener(EarningPassbookFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.callback.onEarningFiltersRequest(target.earningFilters);
  }
}
