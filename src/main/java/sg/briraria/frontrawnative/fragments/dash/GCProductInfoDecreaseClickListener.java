/*
 * Lowers the quantity text by one on each click but never below 1: a shown 4 becomes 3, while a
 * shown 1 stays 1.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class GCProductInfoDecreaseClickListener implements View.OnClickListener {
  private final GCProductInfoFragment target;

  GCProductInfoDecreaseClickListener(GCProductInfoFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    int quantity = target.getInputQuantity();
    if (quantity > 1) {
      target.tvQuantity.setText(String.valueOf(quantity - 1));
    }
  }
}
