/*
 * Keeps the shared WishList.wishlistProducts list and its saved copy in step with the product
 * screen's wishlist toggle. Checking adds fragment.productInfo and unchecking removes it; each
 * real change is saved through PreferencesUtils.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.widget.CompoundButton;

import sg.briraria.frontrawnative.entities.WishList;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

final class ProductInfoFragmentWishlistCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final ProductInfoFragment fragment;

    /**
     * @param fragment appointed fragment object
     */
    ProductInfoFragmentWishlistCheckedListener(final ProductInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The contains check stops a duplicate entry and skips the save when the product is
            // already listed.
            if (!WishList.wishlistProducts.contains(fragment.productInfo)) {
                WishList.wishlistProducts.add(fragment.productInfo);
                PreferencesUtils.saveWishListProducts(WishList.wishlistProducts);
            }
        } else {
            // Removal and the save happen only if the product is present, so unchecking an absent
            // item changes nothing.
            if (WishList.wishlistProducts.contains(fragment.productInfo)) {
                WishList.wishlistProducts.remove(fragment.productInfo);
                PreferencesUtils.saveWishListProducts(WishList.wishlistProducts);
            }
        }
        // This runs on every toggle, even when the list was already in the wanted state.
        fragment.callback.refreshMenuItems();
    }
}
