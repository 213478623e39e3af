/*
 * When a dialog is dismissed, tells the voucher-generation fragment's callback that a gift-card
 * voucher was generated; nothing from the dialog itself is used.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.content.DialogInterface;

public final class GenerateCashOrGCVoucherDismissListener implements DialogInterface.OnDismissListener {
    public final GenerateCashOrGCVoucherFragment fragment;


    public GenerateCashOrGCVoucherDismissListener(GenerateCashOrGCVoucherFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.callback.onGCVoucherGenerated();
    }
}
