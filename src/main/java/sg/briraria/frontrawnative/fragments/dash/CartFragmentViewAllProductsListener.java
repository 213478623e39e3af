/*
 * Forwards a click to the cart fragment's callback as a request to view all products, ignoring
 * which view was clicked.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class CartFragmentViewAllProductsListener implements View.OnClickListener {

  private final CartFragment fragment;

  CartFragmentViewAllProductsListener(CartFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    fragment.callback.onViewAllProductsFromCartRequested();
  }
}
