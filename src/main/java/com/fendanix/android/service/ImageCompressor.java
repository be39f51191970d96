/*
 * Limits an image's width for upload, using a maximum picked from the receipt upload quality
 * preference. prepareImage reads only the bounds first and returns the original file when the
 * width fits; otherwise it decodes a downscaled bitmap and re-encodes it as JPEG bytes. Callers
 * branch on the sealed ScaleResult: Unscaled holds a file, Scaled holds bytes in memory.
 */
package com.fendanix.android.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fendanix.android.R;

import app.log.Log2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.File;

import location.LocationProvider;

public final class ImageCompressor {
    public static final ImageCompressor INSTANCE = new ImageCompressor();

    private int calculateSampleSize(int width, int maxWidth) {
        int sampleSize = 1;

        // Example: width 4000 and maxWidth 1440 give halfWidth 2000. Since 2000/1 >= 1440, the
        // size doubles to 2; then 2000/2 = 1000 < 1440 stops the loop, returning 2. Widths at or
        // below maxWidth return 1.
        if (width > maxWidth) {
            int halfWidth = width / 2;
            // Calculate the largest inSampleSize value that is a power of 2 and keeps half the width
            // at least the requested width.
            while ((halfWidth / sampleSize) >= maxWidth) {
                sampleSize *= 2;
            }
        }

        return sampleSize;
    }

    private Bitmap decodeScaled(File file, int currentWidth, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        int sampleSize = calculateSampleSize(currentWidth, maxWidth);
        Log2.debugFormat("sampleSize = " + sampleSize);

        options.inSampleSize = sampleSize;
        options.inDensity = currentWidth;
        // Sampling leaves the width at or above maxWidth, so density scaling finishes the job: for
        // width 4000 and sample 2, the decoder produces 2000 pixels, then scales by 2880/4000 =
        // 0.72 to reach 1440.
        options.inTargetDensity = maxWidth * sampleSize;

        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    private byte[] compressToJpeg(File file, int currentWidth, int maxWidth) {
        Bitmap bitmap = decodeScaled(file, currentWidth, maxWidth);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes at quality 100. The bitmap is recycled right after encoding to free its pixels
        // and must not be used afterwards.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

        bitmap.recycle();

        return out.toByteArray();
    }

    private int getMaxDimension(Context context) {
        String quality = LocationProvider.getReceiptUploadQuality(context);

        if (Intrinsics.areEqual(quality, context.getString(R.string.prefs_receipt_upload_quality_high))) {
            return 1440;
        } else if (Intrinsics.areEqual(quality, context.getString(R.string.prefs_receipt_upload_quality_medium))) {
            return 1080;
        } else if (Intrinsics.areEqual(quality, context.getString(R.string.prefs_receipt_upload_quality_low))) {
            return 960;
        } else {
            // Any value that matches none of the three strings falls back to the high setting's
            // 1440.
            return 1440;
        }
    }

    public final ScaleResult prepareImage(Context context, File file) {
        int maxWidth = getMaxDimension(context);

        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels; an
        // undecodable file leaves outWidth at -1, so it is returned unscaled.
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        int rawWidth = options.outWidth;
        String size = "Raw size: " + options.outWidth + " x " + options.outHeight;
        // Only the width is compared with the limit; the height is logged but never checked.
        boolean requiresScale = rawWidth > maxWidth;
        Log2.debugFormat(size + ", requires_scale=" + requiresScale);

        if (requiresScale) {
            return new ScaleResult.Scaled(compressToJpeg(file, rawWidth, maxWidth));
        }
        return new ScaleResult.Unscaled(file);
    }

    private ImageCompressor() {}

    public abstract static sealed class ScaleResult permits ScaleResult.Unscaled, ScaleResult.Scaled {
        private ScaleResult() {}

        public ScaleResult(DefaultConstructorMarker marker) {
            this();
        }

        public static final class Unscaled extends ScaleResult {
            private final File file;

            public Unscaled(File file) {
                super(null);
                this.file = file;
            }

            public final File getFile() {
                return file;
            }
        }

        public static final class Scaled extends ScaleResult {
            private final byte[] bytes;

            public Scaled(byte[] bytes) {
                super(null);
                this.bytes = bytes;
            }

            public final byte[] getBytes() {
                return bytes;
            }
        }
    }
}
