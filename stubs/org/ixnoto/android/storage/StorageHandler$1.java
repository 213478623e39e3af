// Stand-in for the chat library's StorageHandler$1: what to upload once an image is compressed
// (ImageCompressorTask hands its fields to StorageHandler.performUpload).
package org.ixnoto.android.storage;

import org.ixnoto.android.utils.image.OnImageCompressListener;

public class StorageHandler$1 implements OnImageCompressListener {

    public final String val$type;
    public final OnUploadedCallback val$callback;

    public StorageHandler$1(String type, OnUploadedCallback callback) {
        this.val$type = type;
        this.val$callback = callback;
    }
}
