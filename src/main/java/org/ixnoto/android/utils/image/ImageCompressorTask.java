/*
 * Shrinks a picked image on a background thread, then uploads it. doInBackground resolves the Uri
 * to a file path, decodes a subsampled bitmap, and scales it onto a canvas of at most 612 by 816
 * pixels. It then turns the image by its EXIF orientation and writes an 80-quality JPEG under the
 * chat app id's images/sent folder on external storage. onPostExecute runs on the main thread and
 * passes the new file Uri to StorageHandler.performUpload, along with the type and callback of the
 * UploadOnCompressListener given as callback. A null result, from a failed decode, allocation or
 * write, skips the upload.
 */
package org.ixnoto.android.utils.image;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;

import info.ankurpandya.logutils.AppLogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.ixnoto.android.core.ChatManager;
import org.ixnoto.android.storage.StorageHandler;
import org.ixnoto.android.storage.UploadOnCompressListener;

public class ImageCompressorTask extends AsyncTask<Uri, Void, Uri> {
  public ContentResolver contentResolver;
  public OnImageCompressListener callback;

  public ImageCompressorTask(ContentResolver contentResolver, OnImageCompressListener callback,
      ImageCompressorAccessMarker accessMarker) {
    this.contentResolver = contentResolver;
    this.callback = callback;
  }

  @Override
  public Uri doInBackground(Uri... params) {
    Uri uri = params[0];
    // The Uri is first looked up as a media row; a null cursor falls back to the Uri's own path,
    // as for a plain file Uri.
    Cursor cursor = contentResolver.query(uri, null, null, null, null);
    String filePath;
    if (cursor == null) {
      filePath = uri.getPath();
    } else {
      int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);

      // a provider with no row or no data column names no file: read the Uri's path as above
      filePath = cursor.moveToFirst() && idx != -1 ? cursor.getString(idx) : uri.getPath();
      cursor.close();
    }
    // Decode image size only - Don't decode the entire bitmap into memory
    final BitmapFactory.Options options = new BitmapFactory.Options();
    // This first decode reads only the size into outWidth and outHeight and returns no bitmap, so
    // imageRaw stays null until the real decode below.
    options.inJustDecodeBounds = true;
    Bitmap imageRaw = BitmapFactory.decodeFile(filePath, options);
    int outHeight = options.outHeight;
    int outWidth = options.outWidth;
    int inSampleSize = 1;
    int maxHeight = 816;
    int maxWidth = 612;
    int calculatedHeight;
    int calculatedWidth;
    // Picks the target size. An image within 612 by 816 keeps its size. A taller one (ratio below
    // 0.75) gets height 816, and a wider one gets width 612, with the other side scaled to keep
    // the ratio. For example, 3000x4000 (ratio exactly 0.75) gives 612x816, and 4000x3000 (ratio
    // 1.33) gives 612 wide and 3000*612/4000 = 459 high.
    float imgRatio = (float) outWidth / (float) outHeight;
    if (outHeight <= maxHeight && outWidth <= maxWidth) {
      calculatedHeight = outHeight;
      calculatedWidth = outWidth;
    } else if (imgRatio < 0.75f) {
      calculatedHeight = maxHeight;
      calculatedWidth = (int) ((outWidth * ((float) maxHeight / outHeight)));
    } else if (imgRatio > 0.75f) {
      calculatedWidth = maxWidth;
      calculatedHeight = (int) ((outHeight * ((float) maxWidth / outWidth)));
    } else {
      calculatedHeight = maxHeight;
      calculatedWidth = maxWidth;
    }

    //calculating the sample size
    if (outHeight > calculatedHeight || outWidth > calculatedWidth) {
      // The sample size is the smaller of the rounded height and width ratios. For 4000x3000 to
      // 612x459 both are round(6.54) = 7, so 7 is used.
      int heightRatio = Math.round((float) outHeight / (float) calculatedHeight);
      int widthRatio = Math.round((float) outWidth / (float) calculatedWidth);
      inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
    }
    final float totalPixels = outWidth * outHeight;
    final float totalReqPixelsCap = calculatedWidth * calculatedHeight * 2;

    // keep the decoded bitmap within twice the target pixel count
    while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
      // With 4000x3000 and a sample of 7 this loop never runs: 12,000,000 / 49 is about 244,900,
      // under the cap of 612*459*2 = 561,816.
      inSampleSize++;
    }

    options.inSampleSize = inSampleSize;
    options.inJustDecodeBounds = false;
    options.inPurgeable = true;
    options.inInputShareable = true;
    options.inTempStorage = new byte[16 * 1024];
    // This is the real decode. Running out of memory is logged and leaves imageRaw null, so the
    // task returns null and nothing is uploaded.
    try {
      imageRaw = BitmapFactory.decodeFile(filePath, options);
    } catch (OutOfMemoryError e) {
      AppLogHelper.printStackTrace(e);
    }
    if (imageRaw == null) {
      return null;
    }
    Bitmap scaledBitmap = null;
    try {
      // The target bitmap is always the full calculatedWidth by calculatedHeight at 4 bytes a
      // pixel, so 612x816 takes about 2 MB.
      scaledBitmap = Bitmap.createBitmap(calculatedWidth, calculatedHeight, Bitmap.Config.ARGB_8888);
    } catch (OutOfMemoryError e) {
      AppLogHelper.printStackTrace(e);
      return null;
    }
    // After the second decode, options holds the decoded bitmap's size, and ratioX and ratioY map
    // that size onto the target. The scale is about the canvas centre, so the bitmap is drawn
    // centred there and stretched out to the edges.
    float ratioX = calculatedWidth / (float) options.outWidth;
    float ratioY = calculatedHeight / (float) options.outHeight;
    float middleX = calculatedWidth / 2.0f;
    float middleY = calculatedHeight / 2.0f;

    Matrix scaleMatrix = new Matrix();
    scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

    Canvas canvas = new Canvas(scaledBitmap);
    canvas.setMatrix(scaleMatrix);
    canvas.drawBitmap(imageRaw, middleX - imageRaw.getWidth() / 2, middleY - imageRaw.getHeight() / 2,
        new Paint(Paint.FILTER_BITMAP_FLAG));
    try {
      // The orientation is read from the source file, not the new bitmap. A 90, 180 or 270 turn is
      // applied by copying the bitmap through matrix, and any other value keeps an identity
      // matrix. If EXIF can't be read, the unrotated bitmap is still saved.
      ExifInterface exif = new ExifInterface(filePath);
      int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
      AppLogHelper.log('d', "EXIF", "Exif: " + orientation);
      Matrix matrix = new Matrix();
      if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
        matrix.postRotate(90);
        AppLogHelper.log('d', "EXIF", "Exif: " + orientation);
      } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
        matrix.postRotate(180);
        AppLogHelper.log('d', "EXIF", "Exif: " + orientation);
      } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
        matrix.postRotate(270);
        AppLogHelper.log('d', "EXIF", "Exif: " + orientation);
      }
      scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(),
          matrix, true);
    } catch (IOException e) {
      AppLogHelper.printStackTrace(e);
    }

    // Output goes to external storage under the chat app id's images/sent folder, which is made on
    // first use; the file name is the current time in milliseconds.
    String dirName = ChatManager.getInstance().getAppId() + "/images/sent";
    File fileDir = new File(Environment.getExternalStorageDirectory().getPath(), dirName);
    //create app id directory if not present
    if (!fileDir.exists()) {
      fileDir.mkdirs();
    }
    String filename = fileDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
    // try-with-resources closes the stream on every path; a failed open or close returns null, so
    // no upload starts.
    try (FileOutputStream out = new FileOutputStream(filename)) {
      scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
    } catch (IOException e) {
      AppLogHelper.printStackTrace(e);
      return null;
    }
    return Uri.parse("file://" + filename);
  }

  @Override
  public void onPostExecute(Uri uri) {
    // Only a saved file is uploaded. The callback given to the constructor must be an
    // UploadOnCompressListener, because its type and callback are read from it here.
    if (uri != null) {
      StorageHandler.performUpload(uri, ((UploadOnCompressListener) callback).type, ((UploadOnCompressListener) callback).callback);
    }
  }
}
