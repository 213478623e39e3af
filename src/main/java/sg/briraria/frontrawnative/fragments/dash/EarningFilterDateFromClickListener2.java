package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

/**
 * Same action as EarningFilterDateFromClickListener, for a second view.
 */
final class EarningFilterDateFromClickListener2
  implements View.OnClickListener {
  private final EarningFilterFragment target;

  EarningFilterDateFromClickListener2(EarningFilterFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.showDateRangePickerDialog(
      target.getString(R.string.date));
  }
}
