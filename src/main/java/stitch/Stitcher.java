/*
 * Joins a sequence of overlapping screenshots into one tall bitmap. createStitchPoint compares two
 * images with the ImageComparer, records the matched row in each and can render highlighted
 * previews. createStitchResult turns an ordered list of stitch points into ImageParts, each
 * running from just after the previous point's row to the current point's row, and draws them top
 * to bottom onto one canvas. isSorted checks that no point's second row lies after the next
 * point's first row.
 */
package stitch;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

import app.compare.ComparisonResult;
import app.compare.ImageComparer;

import com.fendanix.android.screenrecorder.stitching.ImagePart;
import com.fendanix.android.screenrecorder.stitching.StitchPoint;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class Stitcher {
   private final ImageComparer algorithm;
   private final ImageUtil imageUtil;
   private final ContentResolver contentResolver;

   public Stitcher(Context context, ImageComparer algorithm, ImageUtil imageUtil) {
      Intrinsics.checkNotNullParameter(context, "c");
      Intrinsics.checkNotNullParameter(algorithm, "algorithm");
      Intrinsics.checkNotNullParameter(imageUtil, "imageUtil");
      this.algorithm = algorithm;
      this.imageUtil = imageUtil;
      this.contentResolver = context.getContentResolver();
   }

   /**
    * parts must be non-empty; the width of the first part's image is used for the whole canvas,
    * and the canvas height is the sum of the part heights.
    */
   private final Bitmap stitchParts(List<ImagePart> parts) {
      try {
         int width = this.imageUtil.getImageSize(CollectionsKt.first(parts).getImage()).getWidth();
         Iterator<ImagePart> iterator = parts.iterator();
         int totalHeight = 0;

         while(iterator.hasNext()) {
            ImagePart part = iterator.next();
            totalHeight += part.getHeight();
         }

         Bitmap result = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888);
         Intrinsics.checkNotNullExpressionValue(result, "createBitmap(...)");
         Canvas canvas = new Canvas(result);
         int offset = 0;
         Iterator<ImagePart> partIterator = parts.iterator();

         while(partIterator.hasNext()) {
            ImagePart part = partIterator.next();
            // Rect bottom is exclusive, so end + 1 includes the row at end; start 121 and end 500
            // decode 380 rows.
            Rect region = new Rect(0, part.getStart(), width, part.getEnd() + 1);
            Bitmap piece = ImageUtil.decodeRegion(this.imageUtil, part.getImage(), region, 0, 4, (Object)null);
            canvas.drawBitmap(piece, 0.0F, (float)offset, (Paint)null);
            // Advances by the decoded piece's own height, so each piece starts directly below the
            // one drawn before it.
            offset += piece.getHeight();
         }

         return result;
      } catch (Throwable thrown) {
         // Any failure, checked or not, is rethrown as is without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Decodes the whole image, copies it into a new ARGB_8888 bitmap so it can be drawn on, then
    * fills the comparison region and, over it, the matched rows with translucent colours.
    */
   private final Bitmap loadHighlightedBitmap(Uri uri, int matchStart, int matchLength, int regionStart, int regionEnd) throws IOException {
      Bitmap source;
      try (InputStream stream = this.contentResolver.openInputStream(uri)) {
         source = BitmapFactory.decodeStream(stream, (Rect)null, new BitmapFactory.Options());
      }
      // decodeStream returns null for data it cannot decode, so an unreadable image fails here.
      Intrinsics.checkNotNull(source);
      Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
      Intrinsics.checkNotNullExpressionValue(result, "createBitmap(...)");
      Canvas canvas = new Canvas(result);
      canvas.drawBitmap(source, 0.0F, 0.0F, (Paint)null);
      Rect rect = new Rect(0, regionStart, source.getWidth(), regionEnd + 1);
      Paint paint = new Paint();
      paint.setColor(Color.parseColor("#2642e40c"));
      canvas.drawRect(rect, paint);
      // Covers rows matchStart through matchStart + matchLength inclusive; start 100 with length
      // 12 shades rows 100 to 112.
      rect = new Rect(0, matchStart, source.getWidth(), matchLength + matchStart + 1);
      paint = new Paint();
      paint.setColor(Color.parseColor("#66FF0000"));
      canvas.drawRect(rect, paint);
      return result;
   }

   /**
    * The matched row of each image becomes the stitch position; the MatchScore score is used as
    * the highlight length, and without highlight both previews stay null.
    */
   public final StitchPoint createStitchPoint(Uri image1, Uri image2, boolean highlight) throws IOException {
      Intrinsics.checkNotNullParameter(image1, "image1");
      Intrinsics.checkNotNullParameter(image2, "image2");
      ComparisonResult comparison = this.algorithm.compare(image1, image2);
      MatchScore bestScore = comparison.getBestScore();
      int firstPosition = bestScore.getFirst().getRowIndex();
      int secondPosition = bestScore.getSecond().getRowIndex();
      Bitmap preview1;
      Bitmap preview2;
      if(highlight) {
         preview1 = this.loadHighlightedBitmap(image1, firstPosition, bestScore.getScore(), comparison.getImageOneStart(), comparison.getImageOneEnd());
         preview2 = this.loadHighlightedBitmap(image2, secondPosition, bestScore.getScore(), comparison.getImageTwoStart(), comparison.getImageTwoEnd());
      } else {
         preview2 = null;
         preview1 = preview2;
      }

      // A random UUID gives each stitch point its own id, so two points built from the same images
      // still differ.
      String id = UUID.randomUUID().toString();
      Intrinsics.checkNotNullExpressionValue(id, "toString(...)");
      return new StitchPoint(id, image1, image2, firstPosition, secondPosition, preview1, preview2);
   }

   /**
    * points must be non-empty; only the first point's previews are carried into the result.
    */
   public final StitchResult createStitchResult(List<StitchPoint> points) {
      Intrinsics.checkNotNullParameter(points, "points");
      List<ImagePart> parts = this.toImageParts(points);
      return new StitchResult(this.stitchParts(parts), CollectionsKt.first(points).getPreview1(), CollectionsKt.first(points).getPreview2());
   }

   /**
    * Each point gives one part from its first image, running from just after the previous point's
    * second row (or row 0) down to its own first row, and the last point adds the rest of its
    * second image. Points (300, 120) and (500, 80) with a 1000-row final image give rows 0–300,
    * 121–500 and 81–999. The rows only line up when each point's second image is the next point's
    * first image.
    */
   public final List<ImagePart> toImageParts(List<StitchPoint> stitchPoints) {
      try {
         Intrinsics.checkNotNullParameter(stitchPoints, "stitchPoints");
         List<ImagePart> parts = new ArrayList<>();
         int size = stitchPoints.size();

         for(int i = 0; i < size; i++) {
            StitchPoint previous = CollectionsKt.getOrNull(stitchPoints, i - 1);
            StitchPoint current = stitchPoints.get(i);
            int start;
            if(previous != null) {
               start = previous.getSecondImagePoint() + 1;
            } else {
               start = 0;
            }

            int end = current.getFirstImagePoint();
            parts.add(new ImagePart(current.getId(), current.getImage1(), start, end, end - start + 1));
         }

         // An empty list reaches here and fails in last.
         int lastStart = CollectionsKt.last(stitchPoints).getSecondImagePoint() + 1;
         String lastId = CollectionsKt.last(stitchPoints).getId();
         Uri lastImage = CollectionsKt.last(stitchPoints).getImage2();
         int lastEnd = this.imageUtil.getImageSize(CollectionsKt.last(stitchPoints).getImage2()).getHeight() - 1;
         parts.add(new ImagePart(lastId, lastImage, lastStart, lastEnd, lastEnd - lastStart + 1));
         return parts;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Rejects exactly the lists that would give a negative part height in toImageParts; equal rows
    * pass and give a zero-height part.
    */
   public final boolean isSorted(List<StitchPoint> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      int size = list.size();

      for(int i = 0; i < size; i++) {
         StitchPoint previous = CollectionsKt.getOrNull(list, i - 1);
         StitchPoint current = list.get(i);
         if(previous != null && previous.getSecondImagePoint() > current.getFirstImagePoint()) {
            return false;
         }
      }

      return true;
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The generic throws clause lets callers write throw sneakyThrow(...), so the compiler
      // treats that path as ending there.
      throw (T) thrown;
   }
}
