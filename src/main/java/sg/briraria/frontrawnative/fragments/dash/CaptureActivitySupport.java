package sg.briraria.frontrawnative.fragments.dash;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * zxing's capture screen, declared without a fixed orientation so the scan may rotate.
 */
public class CaptureActivitySupport extends CaptureActivity {
}
