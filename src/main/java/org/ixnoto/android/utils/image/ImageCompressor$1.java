package org.ixnoto.android.utils.image;

public class ImageCompressor$1 {
}
