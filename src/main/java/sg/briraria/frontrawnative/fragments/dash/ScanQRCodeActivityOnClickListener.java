package sg.briraria.frontrawnative.fragments.dash;

import android.view.View;

public final class ScanQRCodeActivityOnClickListener implements View.OnClickListener {
    public final ScanQRCodeActivity activity;

    public ScanQRCodeActivityOnClickListener(ScanQRCodeActivity scanQRCodeActivity) {
        this.activity = scanQRCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        ScanQRCodeActivity scanQRCodeActivity = this.activity;
        scanQRCodeActivity.setResult(102);
        scanQRCodeActivity.finish();
    }
}
