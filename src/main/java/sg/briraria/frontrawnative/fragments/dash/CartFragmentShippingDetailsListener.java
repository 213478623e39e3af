/*
 * Forwards a click to the cart fragment's callback, asking it to show shipping details for the
 * fragment's current purchase info.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class CartFragmentShippingDetailsListener implements View.OnClickListener {

  private final CartFragment fragment;

  CartFragmentShippingDetailsListener(CartFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    fragment.callback.showShippingDetails(fragment.purchaseInfo);
  }

}
