/*
 * Runs when the voucher-redeemed dialog closes and hands control back to the host through
 * onVoucherRedeemed. This keeps navigation until after the user has read the confirmation.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.content.DialogInterface;

public final class QRInfoVouchersFragmentOnDismissListener implements DialogInterface.OnDismissListener {
    public final QRInfoVouchersFragment fragment;

    public QRInfoVouchersFragmentOnDismissListener(QRInfoVouchersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.callback.onVoucherRedeemed();
    }
}
