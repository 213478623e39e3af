/*
 * Crops a bitmap to the largest centered square and paints that square as an anti-aliased circle,
 * serving as a Glide bitmap transformation. The output bitmap is taken from Glide's bitmap pool
 * when one of the right size and config is available, and is allocated otherwise. It is returned
 * wrapped with the same pool.
 */
package org.ixnoto.android.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class CropCircleTransformation implements Transformation<Bitmap> {
    /**
     * Set once in the constructor from the Glide instance. It is used both to get the output
     * bitmap and to wrap the returned resource.
     */
    public BitmapPool mBitmapPool;
    
    public CropCircleTransformation(Context context) {
        mBitmapPool = Glide.get(context).getBitmapPool();
    }
    
    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        // The square's side is the shorter edge, so outWidth and outHeight do not affect the
        // result.
        int size = Math.min(source.getWidth(), source.getHeight());
        
        // Example: a 300x200 source gives size 200, offsetX 50 and offsetY 0, so the middle 200
        // columns are kept.
        int offsetX = (source.getWidth() - size) / 2;
        int offsetY = (source.getHeight() - size) / 2;
        
        Bitmap bitmap = mBitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader =
                new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        if (offsetX != 0 || offsetY != 0) {
            // source isn't square, move viewport to center
            Matrix matrix = new Matrix();
            // The negative translation makes source pixel (offsetX, offsetY) draw at the canvas
            // origin.
            matrix.setTranslate(-offsetX, -offsetY);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        
        return BitmapResource.obtain(bitmap, mBitmapPool);
    }
    
    @Override
    public String getId() {
        // A constant id, so Glide treats every instance as the same transformation when caching.
        return "CropCircleTransformation()";
    }
}
