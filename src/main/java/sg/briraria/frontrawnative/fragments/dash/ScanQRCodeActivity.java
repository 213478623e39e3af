package sg.briraria.frontrawnative.fragments.dash;

import com.frontrowofficial.R;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * The QR scanner (started through zxing's IntentIntegrator) with an "enter manually" button,
 * which ends it with result code 102.
 */
public class ScanQRCodeActivity extends CaptureActivity {

    public static final int RESULT_ENTER_MANUALLY = 102;

    @Override
    protected DecoratedBarcodeView initializeContent() {
        setContentView(R.layout.activity_scan_qr_code);
        findViewById(R.id.btn_enter_manually).setOnClickListener(new ScanQRCodeActivityOnClickListener(this));
        return findViewById(R.id.zxing_barcode_scanner);
    }
}
