// Stand-in for the chat library's upload callback: where an uploaded file can be read.
package org.ixnoto.android.storage;

import android.net.Uri;

public interface OnUploadedCallback {
    void onUploadSuccess(String type, Uri uri);
}
