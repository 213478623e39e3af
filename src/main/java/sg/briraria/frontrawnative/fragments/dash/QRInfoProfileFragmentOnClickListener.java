/*
 * Handles confirming a referrer read from a scanned QR profile. What happens depends on whether a
 * purchase is in progress and on its type. Each path ends in exactly one callback to the host.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

public final class QRInfoProfileFragmentOnClickListener implements View.OnClickListener {
    public final QRInfoProfileFragment fragment;

    public QRInfoProfileFragmentOnClickListener(QRInfoProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // A null purchaseInfo means the scan was made outside any checkout, so only the referral
        // details are reported.
        if (fragment.purchaseInfo != null) {
            String type = fragment.purchaseInfo.type;
            // Only "product" and "gcPurchase" purchases store the referrer. Any other type, such
            // as "package", leaves purchaseInfo untouched and just goes back one screen.
            if ("product".equals(type) || "gcPurchase".equals(type)) {
                String referrer = fragment.qr.referrer;
                fragment.purchaseInfo.referrer = referrer;
                fragment.callback.onPurchaseReferralSelected(fragment.qr.personName, referrer);
                return;
            }
            fragment.callback.popLastFragment();
            return;
        }
        fragment.callback.onPurchaseReferralSelectedNoPurchase(fragment.qr.personName, fragment.qr.referrer);
    }
}
