/*
 * Opens the GC passbook's date range picker on a click, passing the localized pick start and end
 * date string to showDateRangePickerDialog.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

final class GCPassbookDateRangeClickListener implements View.OnClickListener {
  private final GCPassbookFragment target;

  GCPassbookDateRangeClickListener(GCPassbookFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.showDateRangePickerDialog(
      target.getString(R.string.pick_start_and_end_date));
  }
}
