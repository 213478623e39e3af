/*
 * Asks the host callback to show the GC passbook when the summary screen's passbook control is
 * clicked.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class GCSummaryPassbookClickListener implements View.OnClickListener {
  private final GCSummaryFragment target;

  GCSummaryPassbookClickListener(GCSummaryFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.callback.onGCPassbookRequest();
  }
}
