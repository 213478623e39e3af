/*
 * Builds a PurchaseInfo of type "gcPurchase" from the cart adapter's items and the cart total,
 * then hands it to the callback to show shipping details.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import sg.briraria.frontrawnative.entities.GCCart;
import sg.briraria.frontrawnative.entities.PurchaseInfo;

final class GCCartCheckoutClickListener implements View.OnClickListener {
  private final GCCartFragment target;

  GCCartCheckoutClickListener(GCCartFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    PurchaseInfo purchaseInfo = new PurchaseInfo();
    purchaseInfo.setType("gcPurchase");

    // Set the cart products and total price
    purchaseInfo.setGcCartProducts(target.adapter.gcCartItems);
    // The price comes from GCCart's static total rather than from summing the adapter items, so
    // both must describe the same cart.
    purchaseInfo.setPrice(GCCart.getCartTotal());

    // Show the shipping details.
    target.callback.showShippingDetails(purchaseInfo);
  }
}
