package stitch;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

import app.geometry.Size;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads sizes and row bands of the recorded screenshots through the content resolver.
 */
public final class ImageUtil {
   private final ContentResolver contentResolver;

   public ImageUtil(Context context) {
      this.contentResolver = context.getContentResolver();
   }

   /**
    * Reads only the image bounds, without decoding the pixels.
    */
   public final Size getImageSize(Uri uri) throws IOException {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      try (InputStream stream = this.contentResolver.openInputStream(uri)) {
         BitmapFactory.decodeStream(stream, null, options);
      }
      return new Size(options.outWidth, options.outHeight);
   }

   /**
    * Decodes the given region of the image; inSampleSize 1 (the default) keeps every pixel.
    */
   public final Bitmap decodeRegion(Uri uri, Rect region, int inSampleSize) throws IOException {
      try (InputStream stream = this.contentResolver.openInputStream(uri)) {
         BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(stream, false);
         try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = decoder.decodeRegion(region, options);
            if (bitmap == null) {
               throw new IOException("Can't decode region " + region + " of " + uri);
            }
            return bitmap;
         } finally {
            decoder.recycle();
         }
      }
   }

   /**
    * Default-arguments form: mask bit 4 gives inSampleSize its default of 1.
    */
   public static Bitmap decodeRegion(ImageUtil imageUtil, Uri uri, Rect region, int inSampleSize, int mask, Object unused) throws IOException {
      if ((mask & 4) != 0) {
         inSampleSize = 1;
      }
      return imageUtil.decodeRegion(uri, region, inSampleSize);
   }

   /**
    * Redraws the bitmap into a new ARGB_8888 bitmap of the same size, so that screenshots of any
    * pixel format hash their rows alike and row indexes stay those of the original image.
    */
   public final Bitmap resizeBitmap(Bitmap bitmap) {
      Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
      new Canvas(result).drawBitmap(bitmap, 0.0F, 0.0F, (Paint) null);
      return result;
   }
}
