// Stand-in for the chat library's listener that uploads an image once it is compressed: what to
// upload (ImageCompressorTask hands its fields to StorageHandler.performUpload).
package org.ixnoto.android.storage;

import org.ixnoto.android.utils.image.OnImageCompressListener;

public class UploadOnCompressListener implements OnImageCompressListener {

    public final String type;
    public final OnUploadedCallback callback;

    public UploadOnCompressListener(String type, OnUploadedCallback callback) {
        this.type = type;
        this.callback = callback;
    }
}
