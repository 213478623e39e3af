/*
 * Lets the user leave the QR scanner and ask for manual entry instead. The caller tells this
 * outcome apart by the result code.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

public final class ScanQRCodeActivityOnClickListener implements View.OnClickListener {
    public final ScanQRCodeActivity activity;

    public ScanQRCodeActivityOnClickListener(ScanQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The result code must be set before finish() so the launching screen receives it.
        activity.setResult(ScanQRCodeActivity.RESULT_ENTER_MANUALLY);
        activity.finish();
    }
}
