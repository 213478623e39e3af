/*
 * Hands the continue click on the purchase confirmation screen to the fragment's callback through
 * onProductPurchaseCompleted.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class PurchaseConformationFragmentContinueClickListener implements View.OnClickListener{

    private final PurchaseConformationFragment fragment;

    /**
     * @param fragment appointed fragment object
     */
    PurchaseConformationFragmentContinueClickListener(final PurchaseConformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.callback.onProductPurchaseCompleted();
    }
}
