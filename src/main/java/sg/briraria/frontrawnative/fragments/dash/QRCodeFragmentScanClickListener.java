/*
 * Hands a scan click on the QR screen to the fragment's callback through onScanQRCode.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class QRCodeFragmentScanClickListener implements View.OnClickListener{
    private final QRCodeFragment fragment;

    /**
     * @param fragment appointed fragment object
     */
    QRCodeFragmentScanClickListener(final QRCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.callback.onScanQRCode();
    }
}
