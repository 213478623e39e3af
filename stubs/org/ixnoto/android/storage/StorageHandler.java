// Stand-in for the chat library's StorageHandler (no cloud storage here): an "upload" keeps the
// compressed file where it is and reports its local Uri.
package org.ixnoto.android.storage;

import android.net.Uri;

public class StorageHandler {

    public static void performUpload(Uri file, String type, OnUploadedCallback callback) {
        callback.onUploadSuccess(type, file);
    }
}
