package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class PurchaseConformationFragmentMyOrderClickListener implements View.OnClickListener{

    private final PurchaseConformationFragment fragment;

    /**
     * @param fragment appointed fragment object
     */
    PurchaseConformationFragmentMyOrderClickListener(final PurchaseConformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // pop this fragment and show the my order fragment
        fragment.callback.popLastFragment();
        // Runs after popLastFragment, so the confirmation is off the stack before my orders opens.
        fragment.callback.onMyOrderRequest();
    }
}
