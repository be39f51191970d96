/*
 * Loads a photo from a content Uri as JPEG bytes, turned upright using its EXIF orientation and
 * optionally scaled down to a maximum width. The EXIF tag is read first from its own stream. The
 * image is then decoded again through MediaStore, rotated and scaled through a single matrix, and
 * compressed. Both steps sit inside fromCallable, so they run only when subscribed, on the thread
 * the caller subscribes on.
 */
package app.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ExifImageLoader {

    public static rx.Observable<byte[]> loadBytes(final Context context, final Uri photoUri) {
        // With a width limit of Integer.MAX_VALUE no bitmap is wider than the limit, so only
        // rotation is applied.
        return loadCompressedBytes(context, photoUri, Integer.MAX_VALUE);
    }

    public static rx.Observable<byte[]> loadCompressedBytes(final Context context, final Uri photoUri, final int maxWidth) {
        return readOrientationAsync(context, photoUri).flatMap(orientation -> decodeAsync(context, photoUri, maxWidth, orientation));
    }

    /**
     * A null stream becomes a RuntimeException. The stream is closed in finally and close errors
     * are ignored. A missing tag defaults to normal orientation, which is 0 degrees.
     */
    private static int readOrientation(Context context, Uri photoUri) throws IOException {
        InputStream stream = context.getContentResolver().openInputStream(photoUri);
        if (stream == null) {
            throw new RuntimeException("InputStream == null");
        }
        int attr;
        try {
            ExifInterface exif = new ExifInterface(stream);
            attr = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } finally {
            try {
                stream.close();
            } catch (Exception ignore) {
                //Ignore
            }
        }
        return orientationToDegrees(attr);
    }

    private static byte[] compressBitmap(Bitmap bitmap, int orientation, int maxWidth) {
        if (bitmap == null) {
            throw new RuntimeException("Can't decode bitmap");
        }
        Matrix matrix = new Matrix();
        boolean transform = false;
        // Rotation and scale are both prepended to one matrix and applied in a single createBitmap
        // call; if neither is needed, the decoded bitmap is compressed as it is. Scale compares
        // the unrotated width, so a width of 4000 with maxWidth 1000 gives 0.25 even when the
        // image is then rotated 90 degrees.
        if (orientation != 0) {
            matrix.preRotate(orientation);
            transform = true;
        }
        if (maxWidth < bitmap.getWidth()) {
            float scale = ((float) maxWidth) / bitmap.getWidth();
            matrix.preScale(scale, scale);
            transform = true;
        }
        if (transform) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compressed as JPEG at quality 80. The bitmap being compressed is recycled afterwards, so
        // it cannot be drawn again.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        bitmap.recycle();
        return baos.toByteArray();
    }

    public static rx.Observable<Integer> readOrientationAsync(final Context context, final Uri photoUri) {
        // Any failure while reading EXIF, including a Uri that cannot be opened, becomes 0 degrees
        // so that decoding still goes ahead.
        return rx.Observable.fromCallable(() -> readOrientation(context, photoUri))
                .onErrorReturn(e -> 0);
    }

    private static int orientationToDegrees(int orientation) {
        // Only the three pure rotations map to degrees. Flipped, transposed or unknown
        // orientations give 0.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90: {
                return 90;
            }
            case ExifInterface.ORIENTATION_ROTATE_180: {
                return 180;
            }
            case ExifInterface.ORIENTATION_ROTATE_270: {
                return 270;
            }
            default: {
                return 0;
            }
        }
    }

    private static rx.Observable<byte[]> decodeAsync(final Context context, final Uri photoUri, final int maxWidth, final Integer orientation) {
        return rx.Observable.fromCallable(() -> decodeAndCompress(context, photoUri, orientation, maxWidth));
    }

    private static byte[] decodeAndCompress(Context context, Uri photoUri, Integer orientation, int maxWidth) throws IOException {
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), photoUri);
        return compressBitmap(bitmap, orientation, maxWidth);
    }
}
