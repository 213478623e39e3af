/*
 * A listener type with no members; ImageCompressorTask casts its callback to
 * UploadOnCompressListener.
 */
package org.ixnoto.android.utils.image;

public interface OnImageCompressListener {
}
