package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

public final class QRInfoProfileFragmentOnClickListener implements View.OnClickListener {
    public final QRInfoProfileFragment fragment;

    public QRInfoProfileFragmentOnClickListener(QRInfoProfileFragment qRInfoProfileFragment) {
        this.fragment = qRInfoProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        QRInfoProfileFragment qRInfoProfileFragment = this.fragment;
        if (qRInfoProfileFragment.purchaseInfo != null) {
            String type = qRInfoProfileFragment.purchaseInfo.type;
            if ("product".equals(type) || "gcPurchase".equals(type)) {
                String referrer = qRInfoProfileFragment.qr.referrer;
                qRInfoProfileFragment.purchaseInfo.referrer = referrer;
                DashCallback dashCallback = qRInfoProfileFragment.callback;
                String personName = qRInfoProfileFragment.qr.personName;
                dashCallback.onPurchaseReferralSelected(personName, referrer);
                return;
            }
            qRInfoProfileFragment.callback.popLastFragment();
            return;
        }
        qRInfoProfileFragment.callback.onPurchaseReferralSelectedNoPurchase(qRInfoProfileFragment.qr.personName, qRInfoProfileFragment.qr.referrer);
    }
}
