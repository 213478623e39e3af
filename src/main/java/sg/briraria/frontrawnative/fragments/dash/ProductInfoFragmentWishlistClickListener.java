/*
 * Hands a click on the product screen's wishlist control to the fragment's callback, which is
 * asked to show the wishlist.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class ProductInfoFragmentWishlistClickListener implements View.OnClickListener{

    private final ProductInfoFragment fragment;

    /**
     * @param fragment appointed fragment object
     */
    ProductInfoFragmentWishlistClickListener(final ProductInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.callback.showWishlistFragment();
    }
}
