/*
 * Redeems a scanned voucher into the locally stored wallet. It then shows a payment-status dialog
 * whose dismissal tells the host the voucher was redeemed. Credit happens before the dialog, so
 * the balance has already changed even if the dialog is never dismissed.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

import com.frontrowofficial.R;

import sg.briraria.frontrawnative.fragments.dash.dialogs.NewSelfDisposableDialogFragment;
import sg.briraria.frontrawnative.utils.PreferencesUtils;

public final class QRInfoVouchersFragmentOnClickListener implements View.OnClickListener {
    public final QRInfoVouchersFragment fragment;

    public QRInfoVouchersFragmentOnClickListener(QRInfoVouchersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The QR value is added to the current balance, e.g. a stored 50.0 plus a voucher of 20.0
        // saves 70.0. Any qrType other than "type_gc" or "type_cash" credits nothing but still
        // shows the success dialog.
        String qrType = fragment.qr.qrType;
        if (qrType.equals("type_gc")) {
            PreferencesUtils.saveWalletGCAmount(PreferencesUtils.getWalletGCAmount() + fragment.qr.value);
        } else if (qrType.equals("type_cash")) {
            double cashAmount = PreferencesUtils.getWalletCashAmount() + fragment.qr.value;
            // Cash is written through loginPref under "wallet_cash_amount" directly, while GC goes
            // through its own save helper.
            PreferencesUtils.loginPref.saveDouble("wallet_cash_amount", cashAmount);
        }
        NewSelfDisposableDialogFragment.Builder builder = new NewSelfDisposableDialogFragment.Builder(fragment.getActivity());
        builder.dialogType = NewSelfDisposableDialogFragment.DialogType.DIALOG_PAYMENT_STATUS;
        // Navigation is deferred to dismissal, so the user sees the confirmation before the host
        // reacts.
        builder.onDismiss = new QRInfoVouchersFragmentOnDismissListener(fragment);
        builder.message = fragment.getString(R.string.voucher_redeemed);
        builder.build().show();
    }
}
