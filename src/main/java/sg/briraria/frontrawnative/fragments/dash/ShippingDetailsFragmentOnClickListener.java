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
        ShippingDetailsFragment shippingDetailsFragment = this.fragment;
        if (PreferencesUtils.getLoginData() != null) {
            if (shippingDetailsFragment.purchaseInfo.type.equals("gcPurchase")) {
                shippingDetailsFragment.callback.onGCCheckoutScreenRequest(shippingDetailsFragment.purchaseInfo);
            } else if (PreferencesUtils.getLoginData().isFrontrowMember || !shippingDetailsFragment.purchaseInfo.type.equals("package")) {
                shippingDetailsFragment.callback.onShippingDetailsConfirmed(shippingDetailsFragment.purchaseInfo);
            } else {
                shippingDetailsFragment.callback.showBasicInfoFragment(shippingDetailsFragment.purchaseInfo);
            }
        } else {
            shippingDetailsFragment.showToast(shippingDetailsFragment.getString(R.string.msg_login_purchase));
        }
    }
}
