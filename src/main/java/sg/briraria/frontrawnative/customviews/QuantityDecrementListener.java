/*
 * Click handler that passes minus one to the bound QuantityTextView's addQuantity, which owns any
 * lower limit.
 */
package sg.briraria.frontrawnative.customviews;

import android.view.View;

public final class QuantityDecrementListener implements View.OnClickListener {
    public final QuantityTextView target;

    public QuantityDecrementListener(QuantityTextView quantityTextView) {
        this.target = quantityTextView;
    }

    public final void onClick(View view) {
        this.target.addQuantity(-1);
    }
}
