/*
 * Click handler that passes plus one to the bound QuantityTextView's addQuantity, the counterpart
 * of QuantityDecrementListener.
 */
package sg.briraria.frontrawnative.customviews;

import android.view.View;

public final class QuantityIncrementListener implements View.OnClickListener {
    public final QuantityTextView target;

    public QuantityIncrementListener(QuantityTextView quantityTextView) {
        this.target = quantityTextView;
    }

    public final void onClick(View view) {
        this.target.addQuantity(1);
    }
}
