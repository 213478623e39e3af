/*
 * Confirms both the referrer and the upline placement read from a scanned QR code. With a purchase
 * in progress it copies them into the shared purchaseInfo. Without one it passes them straight to
 * the host callback.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

public final class QRInfoUplineSelectionFragmentOnClickListener implements View.OnClickListener {
    public final QRInfoUplineSelectionFragment fragment;

    public QRInfoUplineSelectionFragmentOnClickListener(QRInfoUplineSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.purchaseInfo != null) {
            // All three fields are written before the type check, so any purchase type keeps the
            // scanned upline, direction and referrer.
            fragment.purchaseInfo.uplineUniqueNo = fragment.qr.upline;
            fragment.purchaseInfo.direction = fragment.qr.uplineDirection;
            fragment.purchaseInfo.referrer = fragment.qr.referrer;
            // Only a "package" purchase moves on through the callback. Other types keep the copied
            // values but trigger no navigation here.
            if ("package".equals(fragment.purchaseInfo.type)) {
                fragment.callback.onReferralAndUplineSelected(fragment.purchaseInfo);
                return;
            }
            return;
        }
        fragment.callback.onReferralAndUplineSelectedNoPurchase(fragment.qr.referrer, fragment.qr.upline, fragment.qr.uplineDirection);
    }
}
