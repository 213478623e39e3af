package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

public final class QRInfoUplineSelectionFragmentOnClickListener implements View.OnClickListener {
    public final QRInfoUplineSelectionFragment fragment;

    public QRInfoUplineSelectionFragmentOnClickListener(QRInfoUplineSelectionFragment qRInfoUplineSelectionFragment) {
        this.fragment = qRInfoUplineSelectionFragment;
    }

    @Override
    public final void onClick(View view) {
        QRInfoUplineSelectionFragment qRInfoUplineSelectionFragment = this.fragment;
        if (qRInfoUplineSelectionFragment.purchaseInfo != null) {
            qRInfoUplineSelectionFragment.purchaseInfo.uplineUniqueNo = qRInfoUplineSelectionFragment.qr.upline;
            qRInfoUplineSelectionFragment.purchaseInfo.direction = qRInfoUplineSelectionFragment.qr.uplineDirection;
            qRInfoUplineSelectionFragment.purchaseInfo.referrer = qRInfoUplineSelectionFragment.qr.referrer;
            if ("package".equals(qRInfoUplineSelectionFragment.purchaseInfo.type)) {
                qRInfoUplineSelectionFragment.callback.onReferralAndUplineSelected(qRInfoUplineSelectionFragment.purchaseInfo);
                return;
            }
            return;
        }
        qRInfoUplineSelectionFragment.callback.onReferralAndUplineSelectedNoPurchase(qRInfoUplineSelectionFragment.qr.referrer, qRInfoUplineSelectionFragment.qr.upline, qRInfoUplineSelectionFragment.qr.uplineDirection);
    }
}
