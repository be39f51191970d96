package stitch;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries the stitched bitmap plus the left and right preview bitmaps; image must be non-null, the
 * previews may be null, and only image has a getter.
 */
public final class StitchResult {
   private final Bitmap image;
   private final Bitmap leftBitmap;
   private final Bitmap rightBitmap;

   public StitchResult(Bitmap image, Bitmap leftBitmap, Bitmap rightBitmap) {
      Intrinsics.checkNotNullParameter(image, "image");
      this.image = image;
      this.leftBitmap = leftBitmap;
      this.rightBitmap = rightBitmap;
   }

   public final Bitmap getImage() {
      return this.image;
   }
}
