/*
 * An empty marker type with no members, taken by ImageCompressorTask's constructor.
 */
package org.ixnoto.android.utils.image;

public class ImageCompressorAccessMarker {
}
