/*
 * Hands a click on the product screen's cart control to the fragment's callback. Unlike the
 * product list version, it makes no anonymous-user check first.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class ProductInfoFragmentCartClickListener implements View.OnClickListener{

    private final ProductInfoFragment fragment;

    /**
     * @param fragment appointed fragment object
     */
    ProductInfoFragmentCartClickListener(final ProductInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.callback.showCartFragment();
    }
}
