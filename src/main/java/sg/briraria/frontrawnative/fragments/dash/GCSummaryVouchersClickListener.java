/*
 * Forwards a click on the GC summary screen to the host callback's showGCVouchersFragmetns method,
 * which takes no arguments.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class GCSummaryVouchersClickListener implements View.OnClickListener {
  private final GCSummaryFragment target;

  GCSummaryVouchersClickListener(GCSummaryFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.callback.showGCVouchersFragmetns();
  }
}
