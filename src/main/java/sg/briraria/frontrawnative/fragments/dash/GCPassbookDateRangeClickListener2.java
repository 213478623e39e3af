package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

/**
 * Same action as GCPassbookDateRangeClickListener, for a second view.
 */
final class GCPassbookDateRangeClickListener2
  implements View.OnClickListener {
  private final GCPassbookFragment target;

  GCPassbookDateRangeClickListener2(GCPassbookFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.showDateRangePickerDialog(
      target.getString(R.string.pick_start_and_end_date));
  }
}
