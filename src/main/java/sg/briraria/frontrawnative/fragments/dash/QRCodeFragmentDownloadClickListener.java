/*
 * Saves the QR code drawn in ivQRCode as a PNG in shared image storage. It first checks each
 * permission in fragment.downloadQRPermissions; if any is missing, it requests the two external
 * storage permissions and stops, so a later click does the save. On Android Q and newer it writes
 * through a pending MediaStore entry under Pictures/. On older versions it writes a file in the
 * external storage root and then registers that file with MediaStore. fragment.contentValues()
 * supplies the base metadata in both paths.
 */
package sg.briraria.frontrawnative.fragments.dash;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import info.ankurpandya.logutils.AppLogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

final class QRCodeFragmentDownloadClickListener implements View.OnClickListener{

    private final QRCodeFragment fragment;

    /**
     * @param fragment appointed fragment object
     */
    QRCodeFragmentDownloadClickListener(final QRCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        View view = fragment.ivQRCode;
        // The loop stops at the first permission that is not granted.
        boolean allPermissionsGranted = true;
        for (String permission : fragment.downloadQRPermissions) {
            if (ContextCompat.checkSelfPermission(fragment.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                allPermissionsGranted = false;
                break;
            }
        }
        if (!allPermissionsGranted) {
            // The request names these two fixed permissions with request code 128, not the array
            // that was checked.
            ActivityCompat.requestPermissions(fragment.getActivity(),
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"}, 128);
        } else {
            try {
                Bitmap bitmap = null;
                if (view != null) {
                    // The bitmap takes the view's current size. A view not yet laid out has zero
                    // size, and createBitmap then throws an exception that reaches the outer
                    // catch.
                    bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    view.draw(canvas);
                }
                // getActivity() is used directly, so the fragment must be attached when clicked.
                final ContentResolver contentResolver = fragment.getActivity().getContentResolver();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues contentValues = fragment.contentValues();
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/");
                    // A pending entry stays hidden from other apps until the flag is cleared after
                    // the write.
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
                    final Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    if (uri != null) {
                        // If openOutputStream returns null, no bytes are written, but the flag is
                        // still cleared and the toast still shows.
                        OutputStream outputStream = contentResolver.openOutputStream(uri);
                        if (outputStream != null) {
                            try {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            } catch (Exception e) {
                                AppLogHelper.printStackTrace(e);
                                // A failed write drops the entry instead of publishing it.
                                contentResolver.delete(uri, null, null);
                                return;
                            } finally {
                                // The stream is closed on success and also before the early return
                                // on failure.
                                outputStream.close();
                            }
                        }
                        // Clearing the flag publishes the written entry.
                        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                        contentResolver.update(uri, contentValues, null, null);
                    }
                } else {
                    // The target directory is the root of external storage, and it is created if
                    // absent.
                    File path = new File(Environment.getExternalStorageDirectory().toString() + File.separator);
                    if (!path.exists()) {
                        path.mkdirs();
                    }
                    // The file name is the current time in milliseconds followed by ".png".
                    File file = new File(path, String.valueOf(System.currentTimeMillis()) + ".png");
                    OutputStream outputStream = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    } catch (Exception e) {
                        AppLogHelper.printStackTrace(e);
                        // A failed write registers no file and reports no download.
                        file.delete();
                        return;
                    } finally {
                        outputStream.close();
                    }
                    if (file.getAbsoluteFile() != null) {
                        final ContentValues contentValues = fragment.contentValues();
                        // The DATA column holds the absolute path, so the MediaStore row points at
                        // the file just written.
                        contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    }
                }
                // Shown whenever the write did not fail and no exception reaches the outer catch,
                // including when insert returned null.
                fragment.showToast("Image downloaded");
            } catch (Exception e) {
                // Any exception here ends with only a log entry, and no toast is shown.
                AppLogHelper.printStackTrace(e);
            }
        }
    }
}
