/*
 * Estimates how far a scroll moved between two screenshots. compare re-encodes each input as a
 * resized PNG in a temporary folder. It then hashes every pixel row of a horizontal band of each
 * copy: the lower 40% of the first and the upper half of the second. Both hash lists and an offset
 * go to an OverlapFinder, and the highest-scoring match is returned with the row bounds of both
 * bands. Because the bands are read from the saved copies, all row indices refer to the resized
 * images.
 */
package app.compare;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.geometry.Size;
import stitch.ImageUtil;
import stitch.MatchScore;
import stitch.OverlapFinder;
import stitch.Range;
import stitch.RowHash;
import kotlin.collections.CollectionsKt;

public final class ScreenshotComparator implements ImageComparer {

    public static final Companion Companion = new Companion(null);

    private final Context context;
    private final ImageUtil imageUtil;
    /**
     * Obtained once from the context and used to load the full bitmap in saveScreenshot.
     */
    private final ContentResolver resolver;

    /**
     * Specialized ImageComparer that compares two screenshots taken by the user when scrolling from top to bottom.
     * It crops the screenshots by using magic percentages to effectively compare the screenshots to know how far the scrolling has moved from one screenshot to another.
     */
    public ScreenshotComparator(Context context, ImageUtil imageUtil) {
        this.context = context;
        this.imageUtil = imageUtil;
        resolver = context.getContentResolver();
    }

    /**
     * Hashes each row of the band between the two fractions of the image height. Each RowHash
     * pairs the row's number in the full image with Arrays.hashCode of its pixels, so identical
     * rows in two images get equal hashes.
     */
    private List<RowHash> collectRowHashes(Uri uri, float topPercent, float bottomPercent) throws IOException {
        Rect cropRect = computeCropRect(uri, topPercent, bottomPercent);
        // static default-arguments form; mask 4 uses the default for the third parameter
        Bitmap bitmap = ImageUtil.decodeRegion(imageUtil, uri, cropRect, 0, 4, null);

        int rowCount = bitmap.getHeight();
        // Bitmap row 0 is the crop's top row, so adding cropRect.top turns a bitmap row into a row
        // of the full image.
        int rowOffset = cropRect.top;
        List<RowHash> hashes = new ArrayList<>();

        for (int i = 0; i < rowCount; i++) {
            int[] pixels = readRowPixels(bitmap, i);
            int hash = Arrays.hashCode(pixels);
            hashes.add(new RowHash(i + rowOffset, hash));
        }

        return hashes;
    }

    /**
     * The fractions are applied to height - 1 and truncated, and the bottom edge is end + 1
     * because Rect's bottom is exclusive, so both computed rows are included. Example: height 1000
     * with 0.6 and 1.0 gives rows 599 to 999, a full-width rect of 401 rows.
     */
    private Rect computeCropRect(Uri uri, float topPercent, float bottomPercent) throws IOException {
        Size size = imageUtil.getImageSize(uri);
        int width = size.getWidth();
        int height = size.getHeight();

        int rangeStart = (int) ((height - 1) * topPercent);
        int rangeEnd = (int) ((height - 1) * bottomPercent);
        Range range = new Range(rangeStart, rangeEnd);

        int y = range.getStart();
        int heightRange = range.getEnd() + 1;

        return new Rect(0, y, width, heightRange);
    }

    /**
     * Only row y is read into the buffer, and its first w values are copied out, giving one row of
     * ARGB colour ints.
     */
    private int[] readRowPixels(Bitmap bitmap, int y) {
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();

        int[] allPixels = new int[w * h];
        bitmap.getPixels(allPixels, 0, w, 0, y, w, 1);

        int[] rowPixels = new int[w];
        System.arraycopy(allPixels, 0, rowPixels, 0, w);
        return rowPixels;
    }

    /**
     * Loads the full image, resizes it through imageUtil and writes it as a PNG named with the
     * current time in milliseconds. The file goes into the "Temporary" folder of the first
     * external files directory, and a file Uri to it is returned. Both bitmaps are recycled
     * afterwards and must not be used again.
     */
    private Uri saveScreenshot(Uri uri) throws IOException {
        Bitmap contentBitmap = MediaStore.Images.Media.getBitmap(resolver, uri);
        Intrinsics.checkNotNull(contentBitmap);
        Bitmap resizedBitmap = imageUtil.resizeBitmap(contentBitmap);

        final String filenameFormat = "screenshot_%d.png";
        final String timestampedFilename = String.format(filenameFormat, System.currentTimeMillis());

        File[] externalFilesDirs = ContextCompat.getExternalFilesDirs(context, null);
        File externalFilesDir = externalFilesDirs[0];
        File tempDir = new File(externalFilesDir, "Temporary");

        // The folder is not created here. If it is missing, opening the stream throws
        // FileNotFoundException, which is an IOException.
        File file = new File(tempDir, timestampedFilename);

        FileOutputStream fileOutputStream = new FileOutputStream(file);

        resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

        fileOutputStream.close();

        contentBitmap.recycle();
        resizedBitmap.recycle();

        return Uri.fromFile(file);
    }

    @Override
    public ComparisonResult compare(Uri image1, Uri image2) throws IOException {
        Size size = imageUtil.getImageSize(image1);
        int height = size.getHeight();
        // The offset for OverlapFinder is 15% of the first original image's height, truncated; for
        // a 2000-pixel image it is 300.
        int offset = (int) (height * 0.15);

        // The first screenshot contributes its lower 40% and the second its upper half, matching
        // the top-to-bottom scroll case this class handles.
        Uri screenshot1 = saveScreenshot(image1);
        List<RowHash> hashes1 = collectRowHashes(screenshot1, 0.6f, 1.0f);
        Uri screenshot2 = saveScreenshot(image2);
        List<RowHash> hashes2 = collectRowHashes(screenshot2, 0f, 0.5f);

        OverlapFinder finder = new OverlapFinder(hashes1, hashes2, offset);
        // pick the candidate with the highest score
        Iterator<MatchScore> iterator = finder.findOverlaps().iterator();
        // A linear scan for the maximum score; the strict comparison keeps the earliest candidate
        // among ties. With no candidates bestScore stays null and checkNotNull throws, so compare
        // fails instead of returning a result.
        MatchScore bestScore;
        if (!iterator.hasNext()) {
            bestScore = null;
        } else {
            bestScore = iterator.next();
            if (iterator.hasNext()) {
                int maxScore = bestScore.getScore();
                do {
                    MatchScore candidate = iterator.next();
                    int score = candidate.getScore();
                    if (maxScore < score) {
                        bestScore = candidate;
                        maxScore = score;
                    }
                } while (iterator.hasNext());
            }
        }
        Intrinsics.checkNotNull(bestScore);
        // The bounds come from the first and last hashes, the inclusive row range of each band. An
        // empty band would make first() throw.
        return new ComparisonResult(bestScore,
                CollectionsKt.first(hashes1).getRowIndex(),
                CollectionsKt.last(hashes1).getRowIndex(),
                CollectionsKt.first(hashes2).getRowIndex(),
                CollectionsKt.last(hashes2).getRowIndex());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
