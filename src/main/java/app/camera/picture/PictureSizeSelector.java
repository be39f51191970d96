/*
 * Chooses a picture size and a preview size to go with it. Each picture size is paired with a
 * filtered preview size of the nearest aspect ratio, the first of that ratio tall enough for the
 * flipped display. selectBestPair then walks those pairs and switches to a later one when its
 * height rule, its picture-to-preview ratio gap or its closeness to the display ratio wins. The
 * constructor fills filteredPreviewSizes and previewSize, which every later call reads.
 */
package app.camera.picture;

import app.log.Log2;

import camera.Ratio;
import camera.Size;
import camera.SizeList;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;

/**
 * В этом классе происходит подбор размеров экрана и картинки.
 */
public class PictureSizeSelector {

    private final Size previewSize;
    private final SizeList filteredPreviewSizes = new SizeList();
    private final SizeList pictureSizes;

    /**
     * previewSize is the display size flipped. filteredPreviewSizes keeps only the given preview
     * sizes that are at most 1920 wide and 1080 tall.
     */
    public PictureSizeSelector(SizeList pictureSizes, SizeList previewSizes, Size display) {
        this.pictureSizes = pictureSizes;
        this.previewSize = display.flip();
        for (Size size : previewSizes.getSizes()) {
            if (size.getWidth() > 1920 || size.getHeight() > 1080) {
                continue;
            }
            filteredPreviewSizes.add(size);
        }
    }

    /**
     * 1440 is the height below which the pair held so far may be replaced by any later pair whose
     * ratio gap is no larger.
     */
    public SizePair selectPictureSize() {
        return selectBestPair(1440);
    }

    /**
     * Returns the ratio of the preview with the smallest absolute ratio difference; the strict
     * comparison lets the earliest in the set win a tie, and an empty set gives null.
     */
    private Ratio closestRatio(Size pictureSize, SortedSet<Size> previewSizes) {
        float pictureRatio = pictureSize.getRatio().toFloat();
        double min = Double.MAX_VALUE;
        Ratio pictureRatioClosest = null;

        for (Size size : previewSizes) {
            Ratio ratio = size.getRatio();
            double diff = Math.abs(ratio.toFloat() - pictureRatio);
            if (diff < min) {
                min = diff;
                pictureRatioClosest = ratio;
            }
        }
        return pictureRatioClosest;
    }

    /**
     * Walks the set in its own order and returns the first size at least as tall as previewSize,
     * falling back to the last size when none is tall enough.
     */
    private Size pickPreviewSize(SortedSet<Size> sizeSortedSet) {
        for (Size size : sizeSortedSet) {
            if (size.getHeight() >= previewSize.getHeight()) {
                return size;
            }
        }
        return sizeSortedSet.last();
    }

    private List<SizePair> pairSizes(SortedSet<Size> pictures, SortedSet<Size> previews) {
        List<SizePair> pairs = new ArrayList<>();
        for (Size size : pictures) {
            SizePair pair = SizePair.of(size, pairFor(size, previews));
            pairs.add(pair);
            Log2.debug(pair);
        }
        return pairs;
    }

    /**
     * The nearest ratio is found among all filtered previews, then the preview itself is picked
     * only among those of that ratio.
     */
    private Size pairFor(Size pictureSize, SortedSet<Size> previewSizes) {
        Ratio bestRatio = closestRatio(pictureSize, previewSizes);
        return pickPreviewSize(filteredPreviewSizes.sizesFor(bestRatio));
    }

    /**
     * Package-visible so maxLength can vary; throws when there are no picture sizes to pair.
     */
    SizePair selectBestPair(int maxLength) {
        List<SizePair> sizePairs = pairSizes(pictureSizes.getSizes(), filteredPreviewSizes.getSizes());
        if (sizePairs.isEmpty()) {
            throw new RuntimeException("Can't find acceptable picture size");
        }
        // Starts from the first pair; the loop visits it again, which at most reassigns the same
        // pair.
        SizePair resultPair = sizePairs.get(0);
        double diff = Math.abs(resultPair.picture.getRatio().toFloat() - resultPair.preview.getRatio().toFloat());  // eg 1.33 - 1.77
        // diff is the ratio gap between a pair's picture and its own preview; previewDiff is the
        // gap between that picture and the display-based previewSize.
        double previewDiff = Math.abs(resultPair.picture.getRatio().toFloat() - previewSize.getRatio().toFloat());
        for (SizePair currentPair : sizePairs) {
            float newDiff = (float) Math.abs(currentPair.picture.getRatio().toFloat() - currentPair.preview.getRatio().toFloat());

            // This tests the height of the pair held so far, not the candidate's: while it is
            // under maxLength, any candidate with a gap no larger replaces it.
            boolean picSizeLessMax = resultPair.picture.getHeight() < maxLength;
            boolean newDiffLess = newDiff <= diff;
            boolean preferBySize = picSizeLessMax && newDiffLess;

            boolean preferByRatio = newDiff < diff;
            // A smaller gap alone does not switch; it must shrink by at least 0.1. Example: a 4:3
            // picture with a 16:9 preview has a gap of about 0.44, so a 16:9 pair with gap 0
            // replaces it.
            boolean betterRatio = Math.abs(diff - newDiff) >= 0.1; // dont switch
            boolean preferRatio = preferByRatio && betterRatio;


            double newPreviewDiff = Math.abs(currentPair.picture.getRatio().toFloat() - previewSize.getRatio().toFloat());
            boolean preferByPreview = newPreviewDiff < previewDiff;
            boolean betterPreview = Math.abs(previewDiff - newPreviewDiff) >= 0.1;
            // A picture closer to the display ratio by 0.1 or more also wins, but only when its
            // own gap does not grow.
            boolean preferPreview = preferByPreview && betterPreview && newDiffLess;

            // All three tracked values move together, so later comparisons measure against the
            // pair now held.
            if (preferBySize || preferRatio || preferPreview) {
                previewDiff = newPreviewDiff;
                resultPair = currentPair;
                diff = newDiff;
            }
        }
        return resultPair;
    }

    /**
     * Immutable pairing of a picture size with its preview size, created only inside this class.
     */
    public static class SizePair {
        public final Size picture;
        public final Size preview;

        private SizePair(Size picture, Size preview) {
            this.picture = picture;
            this.preview = preview;
        }

        private static SizePair of(Size picture, Size preview) {
            return new SizePair(picture, preview);
        }

        @Override
        public String toString() {
            return "{" + "pic=" + picture + ", preview=" + preview + '}';
        }
    }
}
