/*
 * Runs as a Runnable and reads fragment.qr, so qr must be set before it runs. Encoding failures
 * are logged and shown as a toast tagged 1 for WriterException, 2 for IllegalArgumentException and
 * 3 for any other exception.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import info.ankurpandya.logutils.AppLogHelper;

import sg.briraria.frontrawnative.utils.qr.QRCodeEncoder;

/**
 * Encodes fragment.qr into a 500 by 500 QR bitmap and shows it in ivQRCode.
 */
class QRCodeFragmentEncodeRunnable implements Runnable{

    private final QRCodeFragment fragment;

    /**
     * @param fragment appointed fragment object
     */
    QRCodeFragmentEncodeRunnable(final QRCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // encode() is called outside the try, so an exception there leaves run() without a toast.
        final String encodedQr = fragment.qr.encode();
        Bitmap bitmap = null;
        try {
            bitmap = QRCodeEncoder.encodeAsBitmap(encodedQr, BarcodeFormat.QR_CODE, 500, 500);
        } catch (WriterException e) {
            AppLogHelper.printStackTrace(e);
            fragment.showToast("QRCode error 1: [" + e.getMessage() + "]");
        } catch (IllegalArgumentException e) {
            AppLogHelper.printStackTrace(e);
            fragment.showToast("QRCode error 2: [" + e.getMessage() + "]");
        } catch (Exception e) {
            AppLogHelper.printStackTrace(e);
            fragment.showToast("QRCode error 3: [" + e.getMessage() + "]");
        }
        // After any failure bitmap stays null, and the image view keeps what it showed before.
        if (bitmap != null)
            fragment.ivQRCode.setImageBitmap(bitmap);
    }
}
