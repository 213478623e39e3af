/*
 * Forwards a click in the cart to the host callback through onViewAllProductsFromCartRequested, so
 * it can show all products.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class GCCartViewAllProductsClickListener
  implements View.OnClickListener {
  private final GCCartFragment target;

  GCCartViewAllProductsClickListener(GCCartFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.callback.onViewAllProductsFromCartRequested();
  }
}
