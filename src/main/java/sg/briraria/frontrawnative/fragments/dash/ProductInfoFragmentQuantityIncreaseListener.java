/*
 * Raises the quantity shown in ProductInfoFragment.tvQuantity by one on each click, up to a fixed
 * cap.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class ProductInfoFragmentQuantityIncreaseListener implements View.OnClickListener{

    private final ProductInfoFragment fragment;

    /**
     * @param fragment appointed fragment object
     */
    ProductInfoFragmentQuantityIncreaseListener(final ProductInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The cap is 200: 199 becomes 200, and at 200 further clicks change nothing. The value is
        // read again inside the branch.
        if (fragment.getInputQuantity() < 200) {
            // increase quantity
            int quantity = fragment.getInputQuantity();
            fragment.tvQuantity.setText(String.valueOf(++quantity));
        }
    }
}
