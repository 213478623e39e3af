package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

/**
 * Forwards a click to the fragment's callback, asking it to show all products.
 */
final class CartFragmentViewAllProductsButtonListener implements View.OnClickListener {

  private final CartFragment fragment;

  CartFragmentViewAllProductsButtonListener(CartFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    fragment.callback.onViewAllProductsFromCartRequested();
  }
}
