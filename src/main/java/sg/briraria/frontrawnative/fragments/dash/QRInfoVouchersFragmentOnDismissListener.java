package sg.briraria.frontrawnative.fragments.dash;

import android.content.DialogInterface;

public final class QRInfoVouchersFragmentOnDismissListener implements DialogInterface.OnDismissListener {
    public final QRInfoVouchersFragment fragment;

    public QRInfoVouchersFragmentOnDismissListener(QRInfoVouchersFragment qRInfoVouchersFragment) {
        this.fragment = qRInfoVouchersFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.callback.onVoucherRedeemed();
    }
}
