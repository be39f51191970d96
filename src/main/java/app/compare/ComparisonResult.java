/*
 * Immutable holder for a scroll comparison: the best overlap score plus the start and end rows of
 * the band examined in each image. The score must be non-null.
 */
package app.compare;

import kotlin.jvm.internal.Intrinsics;

import stitch.MatchScore;

public final class ComparisonResult {
    private final MatchScore bestScore;

    /**
     * In ScreenshotComparator.compare these bounds are the first and last hashed row indices, both
     * inclusive, measured in the saved resized screenshots.
     */
    private final int imageOneStart;

    private final int imageOneEnd;

    private final int imageTwoStart;

    private final int imageTwoEnd;

    public ComparisonResult(MatchScore bestScore, int imageOneStart, int imageOneEnd, int imageTwoStart, int imageTwoEnd) {
        Intrinsics.checkNotNullParameter(bestScore, "bestScore");
        this.bestScore = bestScore;
        this.imageOneStart = imageOneStart;
        this.imageOneEnd = imageOneEnd;
        this.imageTwoStart = imageTwoStart;
        this.imageTwoEnd = imageTwoEnd;
    }

    public final MatchScore getBestScore() {
        return bestScore;
    }

    public final int getImageOneEnd() {
        return imageOneEnd;
    }

    public final int getImageOneStart() {
        return imageOneStart;
    }

    public final int getImageTwoEnd() {
        return imageTwoEnd;
    }

    public final int getImageTwoStart() {
        return imageTwoStart;
    }
}
