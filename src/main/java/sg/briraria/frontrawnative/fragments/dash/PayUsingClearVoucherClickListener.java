/*
 * On click, empties the voucher code field of the gift-card payment screen; no request or other
 * fragment state is changed.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

public final class PayUsingClearVoucherClickListener implements View.OnClickListener {

    public final PayUsingGCBalanceOrVoucherFragment fragment;

        public PayUsingClearVoucherClickListener(PayUsingGCBalanceOrVoucherFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View it) {
            this.fragment.edtVoucherCode.getText().clear();
        }

}
