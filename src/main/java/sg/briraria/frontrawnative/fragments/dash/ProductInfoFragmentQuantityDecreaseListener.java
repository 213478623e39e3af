/*
 * Lowers the quantity shown in ProductInfoFragment.tvQuantity by one on each click.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class ProductInfoFragmentQuantityDecreaseListener implements View.OnClickListener{

    private final ProductInfoFragment fragment;

    /**
     * @param fragment appointed fragment object
     */
    ProductInfoFragmentQuantityDecreaseListener(final ProductInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final int quantity = fragment.getInputQuantity();
        // The floor is 1. For example, 3 becomes 2, then 1, and further clicks leave it at 1.
        if (quantity > 1) {
            // decrease quantity
            fragment.tvQuantity.setText(String.valueOf(quantity - 1));
        }
    }
}
