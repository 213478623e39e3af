package sg.briraria.frontrawnative.fragments.dash;

import android.os.Bundle;

import androidx.annotation.Nullable;

import sg.briraria.frontrawnative.entities.PurchaseInfo;

/**
 * The GC checkout's voucher step: the pay screen in voucher mode (voucher code, check, OTP,
 * order). GCCheckoutFragment hands the purchase in through the purchaseInfo field.
 */
public class GCCheckoutVerifyFragment extends PayUsingGCBalanceOrVoucherFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        PurchaseInfo info = purchaseInfo;
        super.onCreate(savedInstanceState);
        if (info != null)
            purchaseInfo = info;
        payUsing = "gc_voucher";
    }
}
