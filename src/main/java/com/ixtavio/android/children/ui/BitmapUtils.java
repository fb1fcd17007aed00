package com.ixtavio.android.children.ui;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapUtils {

    /**
     * Static and shared: setMaxSize changes the limit for every later call in the process.
     */
    private static int maxSize = 800;

    private BitmapUtils() { }

    /**
     * Takes two descriptors because the bounds pass uses up the first stream; the second is read
     * fresh for the real decode. Returns null on any failure.
     */
    public static Bitmap decodeSampledBitmap(AssetFileDescriptor afdFirst, AssetFileDescriptor afdSecond) {
        int scale = 1;
        Bitmap bmp = null;
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            // Only the header of the input data is read
            FileInputStream fis = afdFirst.createInputStream();
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();
            if (o.outHeight > maxSize || o.outWidth > maxSize) {
                // Picks a power of two for the scale. Example with maxSize 800: for a 3000 px
                // side, log(800/3000)/log(0.5) = 1.91, which rounds to 2, so scale is 4 and the
                // side becomes 750. Rounding can leave the image larger than maxSize: 1100 gives
                // 0.46, which rounds to 0, so scale stays 1.
                int halvings = (int) Math.round(Math.log(maxSize / (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5));
                scale = (int) Math.pow(2, halvings);
            }
            // Decode with inSampleSize
            o = new BitmapFactory.Options();
            o.inSampleSize = scale;
            fis = afdSecond.createInputStream();
            bmp = BitmapFactory.decodeStream(fis, null, o);
            fis.close();
        } catch (Exception e) {
            Log.e(Bitmap.class.toString(), e.getLocalizedMessage());
        }
        return bmp;
    }

    public static Bitmap decodeBitmap(InputStream fis) {
        Bitmap bmp = null;
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inSampleSize = 1;
            bmp = BitmapFactory.decodeStream(fis, null, o);
        } catch (Exception e) {
            Log.e(BitmapUtils.class.toString(), e.getLocalizedMessage());
        }
        return bmp;
    }

    public static Bitmap decodeBitmapFromAsset(AssetFileDescriptor afd) {
        Bitmap bmp = null;
        try {
            FileInputStream fis = afd.createInputStream();
            bmp = decodeBitmap(fis);
            fis.close();
        } catch (IOException e) {
            Log.e(BitmapUtils.class.toString(), e.getLocalizedMessage());
        }
        return bmp;
    }


    /**
     * Scale bitmap without keeping aspect ratio.
     *
     * @param bitmap an image to be scaled.
     * @param width  expected new width.
     * @param height expected new height.
     * @return a scaled bitmap, or the same bitmap when a size is not positive.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // Scaled without filtering.
        if (width > 0 && height > 0)
            return Bitmap.createScaledBitmap(bitmap, width, height, false);
        return bitmap;
    }



    /**
     * Scale bitmap with keeping aspect ratio:
     * - Portrait: height equals to the specified max height.
     * - Landscape or square: width equals to the specified max width.
     *
     * @param bitmap    an image to be scaled.
     * @param maxWidth  the max acceptable width.
     * @param maxHeight the max acceptable height.
     * @return a scaled bitmap.
     */
    public static Bitmap scaleKeepAspectRatio(Bitmap bitmap, int maxWidth, int maxHeight) {
        // A ratio above 1 means portrait. With 800/800 limits, 600x1200 becomes 400x800 and
        // 1200x600 becomes 800x400. Smaller images are enlarged.
        double ratio = 1.0 * bitmap.getHeight() / bitmap.getWidth();
        if (ratio > 1.0)     // portrait image
            return Bitmap.createScaledBitmap(bitmap, (int) (maxHeight / ratio), maxHeight, false);
        else                // landscape image, including square
            return Bitmap.createScaledBitmap(bitmap, maxWidth, (int) (ratio * maxWidth), false);
    }

    /**
     * Scale bitmap to max maxSize and keep aspect ratio:
     * - Portrait: height equals to maxSize.
     * - Landscape or square: width equals to maxSize.
     *
     * @param bitmap an image to be scaled.
     * @return a scaled bitmap.
     */
    public static Bitmap scaleToMaxSize(Bitmap bitmap) {
        return scaleKeepAspectRatio(bitmap, maxSize, maxSize);
    }


    /**
     * Strict comparison against the smaller of each limit and maxSize. Note the argument order:
     * height comes before width.
     */
    public static boolean isSmallerThan(Bitmap bitmap, int h, int w) {
        return bitmap.getHeight() < Math.min(h, maxSize)
                && bitmap.getWidth() < Math.min(w, maxSize);
    }

    public static void setMaxSize(int maxSize) {
        BitmapUtils.maxSize = maxSize;
    }

}
