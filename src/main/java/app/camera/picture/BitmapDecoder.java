/*
 * Decodes an encoded image, keeps only a leading share of its upright height, and turns the result
 * upright with its width capped at 1440 pixels. decodeScaled reads the bounds first, cuts a region
 * in the source's own orientation, decodes only that region and hands it to rotate. rotate builds
 * one matrix holding the turn plus any downscale from scaleMatrixToFit, and recycles the source
 * bitmap it replaced. scaleToWidth is a separate downscale to a width the caller picks.
 */
package app.camera.picture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;

import app.log.Log2;

import camera.Size;

import java.io.IOException;

public class BitmapDecoder {

    /**
     * Returns a bitmap turned by rotate degrees and scaled so its upright width is at most 1440;
     * the input is recycled whenever a different bitmap comes back, so callers must not use it
     * afterwards.
     */
    public static Bitmap rotate(Bitmap decodedBitmap, int rotate) {
        Matrix matrix = new Matrix();
        boolean rotation = rotate != 0;
        if (rotation) {
            matrix.preRotate(rotate);
        }
        Size size = new Size(decodedBitmap.getWidth(), decodedBitmap.getHeight());
        // A quarter turn swaps width and height so the 1440 cap applies to the rotated width.
        // For example, 3000x4000 rotated by 90 gives width 4000, and the scale is 0.36.
        if (rotate % 180 != 0) {
            size = size.flip();
        }
        Size screendAvailableSize = new Size(size.getWidth(), size.getHeight());
        Matrix scaledMatrix = scaleMatrixToFit(matrix, screendAvailableSize);
        // The source rectangle given to createBitmap must be in the source's own orientation, so
        // the size flipped for choosing the scale is flipped back here.
        if (rotate % 180 != 0) {
            screendAvailableSize = screendAvailableSize.flip();
        }
        Bitmap bitmap = Bitmap
                .createBitmap(decodedBitmap, 0, 0,
                        screendAvailableSize.getWidth(), screendAvailableSize.getHeight(),
                        scaledMatrix, true);
        // createBitmap can return the same instance when nothing changes, so recycling is skipped
        // then to keep the returned bitmap alive.
        if (decodedBitmap != bitmap) {
            decodedBitmap.recycle();
        }
        return bitmap;
    }

    /**
     * keepPercent is the fraction of the upright height to keep, such as 0.5 for the top half.
     * Example: a 4000x3000 source turned 90 is 3000x4000 upright; half keeps 3000x2000, which is
     * the 2000x3000 rectangle at (0,0) in source terms, and rotate then scales its 3000 upright
     * width by 0.48 to 1440x960.
     */
    public static Bitmap decodeScaled(byte[] bytes, int rotate, float keepPercent) throws IOException {
        boolean rotation = rotate % 180 != 0;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills only outWidth and outHeight; RGB_565 stays on the same options object
        // and so also applies to the region decode.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        Size bitmapSize = new Size(options.outWidth, options.outHeight);
        if (rotation) {
            bitmapSize = bitmapSize.flip();
        }
        Log2.debugFormat("Bitmap size before decoding: %s", bitmapSize);
        float scaleHeight = bitmapSize.getHeight() * keepPercent;
        // The cast truncates, so the kept height is rounded down.
        Size regionRectSize = new Size(bitmapSize.getWidth(), (int) scaleHeight);
        Log2.debugFormat("Bitmap size after decoding: %s", regionRectSize);
        if (rotation) {
            regionRectSize = regionRectSize.flip();
        }
        options.inJustDecodeBounds = false;
        // The top after rotation is the source's left side at 90, its bottom at 180 and its right
        // side at 270.
        int angle = (rotate % 360 + 360) % 360;
        int left = angle == 270 ? options.outWidth - regionRectSize.getWidth() : 0;
        int top = angle == 180 ? options.outHeight - regionRectSize.getHeight() : 0;
        Rect region = new Rect(left, top, left + regionRectSize.getWidth(), top + regionRectSize.getHeight());
        BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(bytes, 0, bytes.length, true);
        Bitmap decodedBitmap;
        // The finally block frees the native decoder even when decodeRegion throws.
        try {
            decodedBitmap = decoder.decodeRegion(region, options);
        } finally {
            decoder.recycle();
        }
        Bitmap finalBitmap = rotate(decodedBitmap, rotate);
        {
            Log2.debug(decodedBitmap + " " + finalBitmap);
        }
        return finalBitmap;
    }

    /**
     * Only shrinks: a bitmap no wider than width is returned as is. Otherwise, for example, 2000
     * wide to 1000 uses a uniform 0.5 scale; the original is not recycled here.
     */
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        if (bitmap.getWidth() > width) {
            float scaling = (float) width / bitmap.getWidth();
            Matrix matrix = new Matrix();
            matrix.preScale(scaling, scaling);
            Log2.verboseFormat("scaling = %f", scaling);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /**
     * Adds a uniform downscale to the given matrix itself and returns that same matrix, so the
     * caller's rotation and the scale end up in one transform.
     */
    private static Matrix scaleMatrixToFit(Matrix matrix, Size bitmapSize) {
        if (bitmapSize.getWidth() > 1440) {
            float scaling = 1440f / bitmapSize.getWidth();
            matrix.preScale(scaling, scaling);
            Log2.verboseFormat("scaling = %f", scaling);
        }
        return matrix;
    }
}
