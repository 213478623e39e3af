/*
 * Chooses the next checkout step once shipping details are confirmed. The choice depends on login
 * state, purchase type and membership. Guests are stopped with a toast.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.utils.PreferencesUtils;

public final class ShippingDetailsFragmentOnClickListener implements View.OnClickListener {
    public final ShippingDetailsFragment fragment;

    public ShippingDetailsFragmentOnClickListener(ShippingDetailsFragment shippingDetailsFragment) {
        this.fragment = shippingDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        if (PreferencesUtils.getLoginData() != null) {
            // A "gcPurchase" goes to the GC checkout regardless of membership.
            if (fragment.purchaseInfo.type.equals("gcPurchase")) {
                fragment.callback.onGCCheckoutScreenRequest(fragment.purchaseInfo);
            } else if (PreferencesUtils.getLoginData().isFrontrowMember || !fragment.purchaseInfo.type.equals("package")) {
                fragment.callback.onShippingDetailsConfirmed(fragment.purchaseInfo);
            } else {
                fragment.callback.showBasicInfoFragment(fragment.purchaseInfo);
            }
        } else {
            fragment.showToast(fragment.getString(R.string.msg_login_purchase));
        }
    }
}
