/*
 * Adds the shown product to the shared static GC cart, merging it into an existing line with the
 * same product id. The cart is then saved, a toast confirms the add, menu items are refreshed and
 * the screen is closed.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.api.responses.loadgcproductinfo.GCProductInfo;
import sg.briraria.frontrawnative.entities.GCCart;
import sg.briraria.frontrawnative.entities.GCCartItem;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

final class GCProductInfoAddToCartClickListener
  implements View.OnClickListener {
  private final GCProductInfoFragment target;

  GCProductInfoAddToCartClickListener(GCProductInfoFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    GCProductInfo item = target.productInfo;
    int quantity = target.getInputQuantity();
    // Check if the item already exists in the cart.
    GCCartItem ci = null;
    for (GCCartItem gcItem : GCCart.getCartItems()) {
      // Product ids are compared with == and the first matching line wins, so adding 2 to a line
      // holding 3 leaves one line of 5.
      if (gcItem.getProduct().getProductId() == item.getProductId()) {
        ci = gcItem;
        break;
      }
    }
    if (ci != null) {
      ci.setQuantity(ci.getQuantity() + quantity);
    } else {
      // Add it to cart.
      GCCart.getCartItems().add(new GCCartItem(item, quantity));
    }
    // Saved after the change so the stored cart matches the in-memory one.
    PreferencesUtils.saveGCCartItems(GCCart.getCartItems());
    target.showToast(target.getString(R.string.added_to_your_cart));
    target.callback.refreshMenuItems();
    // Close the product info screen.
    target.callback.popLastFragment();
  }
}
