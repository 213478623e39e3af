/*
 * Opens the cart from the product list, but only for a signed-in user.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import sg.briraria.frontrawnative.utils.PreferencesUtils;

final class ProductListFragmentCartClickListener implements View.OnClickListener{

    private final ProductListFragment fragment;

    /**
     * @param fragment appointed fragment object
     */
    ProductListFragmentCartClickListener(final ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // An anonymous user gets the login dialog instead, and the cart is not opened.
        if (PreferencesUtils.isAnonymousUser())
            fragment.showLoginDialog();
        else
            fragment.callback.showCartFragment();
    }
}
