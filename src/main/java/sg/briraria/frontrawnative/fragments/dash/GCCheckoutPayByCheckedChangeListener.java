/*
 * Records the checked radio button id in the checkout fragment's payBy field, then has the
 * fragment refresh its action button, which therefore sees the new choice.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.widget.RadioGroup;

final class GCCheckoutPayByCheckedChangeListener
  implements RadioGroup.OnCheckedChangeListener {
  private final GCCheckoutFragment target;

  GCCheckoutPayByCheckedChangeListener(GCCheckoutFragment target) {
    this.target = target;
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    target.payBy = checkedId;
    target.updateActionButton();
  }
}
