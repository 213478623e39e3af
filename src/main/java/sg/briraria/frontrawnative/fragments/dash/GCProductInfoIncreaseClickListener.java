/*
 * Raises the quantity text by one on each click up to 200: a shown 199 becomes 200, and further
 * clicks leave 200 unchanged.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class GCProductInfoIncreaseClickListener implements View.OnClickListener {
  private final GCProductInfoFragment target;

  GCProductInfoIncreaseClickListener(GCProductInfoFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    if (target.getInputQuantity() < 200) {
      int quantity = target.getInputQuantity();
      target.tvQuantity.setText(String.valueOf(quantity + 1));
    }
  }
}
