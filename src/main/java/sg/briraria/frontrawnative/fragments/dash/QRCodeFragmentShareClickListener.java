/*
 * Shares through the event listener's outer field rather than through a fragment reference. A
 * click calls shareUrl() on that object.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

final class QRCodeFragmentShareClickListener implements View.OnClickListener{

    private final QRCodeFragment.QRCodeFragmentEventListener listener;

    /**
     * @param listener appointed listener object
     */
    QRCodeFragmentShareClickListener(final QRCodeFragment.QRCodeFragmentEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.outer.shareUrl();
    }
}
