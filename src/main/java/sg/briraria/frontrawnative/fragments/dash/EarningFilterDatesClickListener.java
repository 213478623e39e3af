/*
 * Opens the fragment's date range picker on a click, passing the localized R.string.date text to
 * showDateRangePickerDialog.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

final class EarningFilterDatesClickListener
  implements View.OnClickListener {
  private final EarningFilterFragment target;

  EarningFilterDatesClickListener(EarningFilterFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.showDateRangePickerDialog(
      target.getString(R.string.date));
  }
}
