/*
 * Saves incoming bitmaps and computes stitch points between neighbouring images on a dedicated
 * HandlerThread. enqueueImage posts each bitmap there, where it is saved and any new adjacent
 * pairs are stitched. finish posts a final step that reports an error, a single image, or the full
 * stitch point list through StitchCallback. savedUris and stitchPoints are changed only on that
 * one thread, while pendingCount is updated across threads so that isBusy can report queued work.
 * release drops queued work and stops the thread.
 */
package app.stitching;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import com.fendanix.android.screenrecorder.stitching.StitchPoint;

import stitch.ImageSaver;
import stitch.Stitcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImageStitcher {
    public static final Companion Companion = new Companion();
    private final Handler handler;
    private final HandlerThread computingThread;
    /**
     * Incremented on the caller's thread before posting and decremented in a finally after
     * processing, so it counts unfinished images even when saving fails.
     */
    private final AtomicInteger pendingCount;
    private final List<StitchPoint> stitchPoints;
    private final List<Uri> savedUris;
    private ImageSaver imageSaver;
    private final Stitcher stitchUseCase;
    private final StitchCallback callback;
    /**
     * Set by finishStitching; once true, stitchNewPairs may report the points through onStitched.
     */
    private boolean finishPending;

    public ImageStitcher(ImageSaver imageSaver, Stitcher stitchUseCase, StitchCallback callback) {
        this.imageSaver = imageSaver;
        this.stitchUseCase = stitchUseCase;
        this.callback = callback;
        this.savedUris = new ArrayList<>();
        this.stitchPoints = new ArrayList<>();
        this.pendingCount = new AtomicInteger();
        this.computingThread = new HandlerThread("Computing Thread");
        this.computingThread.start();
        this.handler = new Handler(this.computingThread.getLooper());
    }

    /**
     * Errors from saving or stitching go to onError and that image is dropped, but the counter
     * still decreases.
     */
    private static final void processImage(ImageStitcher stitcher, Bitmap image) {
        try {
            stitcher.addImage(image);
        } catch (Exception e) {
            stitcher.callback.onError(e);
        } finally {
            stitcher.pendingCount.decrementAndGet();
        }

    }

    private final void addImage(Bitmap image) throws IOException {
        this.savedUris.add(this.imageSaver.saveImage(image));
        this.stitchNewPairs();
    }

    // Creates stitch points for every pair of neighbouring images that has none yet.
    private final void stitchNewPairs() throws IOException {
        if (this.savedUris.size() >= 2) {
            int stitched = this.stitchPoints.size();
            int total = this.savedUris.size();
            int pairsCount = total - 1;
            int notProcessed = pairsCount - stitched;
            if (notProcessed > 0) {
                // Example: with 4 saved URIs and 2 points, pairsCount is 3 and notProcessed is 1,
                // so index starts at 3 and only the pair of URIs 2 and 3 is stitched. Point i
                // always belongs to URIs i and i+1.
                int index = total - notProcessed;

                for (int end = total; index < end; ++index) {
                    Uri source = this.savedUris.get(index - 1);
                    Uri dest = this.savedUris.get(index);
                    this.stitchPoints.add(this.stitchUseCase.createStitchPoint(source, dest, false));
                }
            }

            // Uses the count taken before the loop, so the callback fires only on a call that
            // found every pair already stitched. finishStitching runs after all earlier posted
            // images on the same thread, so by then the counts match.
            if (this.finishPending && stitched == pairsCount) {
                this.callback.onStitched(this.stitchPoints);
            }

        }
    }

    private static final void runFinish(ImageStitcher stitcher) {
        try {
            stitcher.finishStitching();
        } catch (Exception e) {
            stitcher.callback.onError(e);
        }

    }

    /**
     * With no saved images, an IllegalStateException goes to onError. With one image, saveResult
     * is applied to it and the result goes to onSingleImage without stitching. With two or more,
     * finishPending is set and the pair pass runs again to deliver the points.
     */
    private final void finishStitching() throws IOException {
        if (this.savedUris.size() <= 0) {
            this.callback.onError(new IllegalStateException("Not enough images"));
        } else if (this.savedUris.size() == 1) {
            Uri uri = this.imageSaver.saveResult(kotlin.collections.CollectionsKt.first(this.savedUris));
            this.callback.onSingleImage(uri);
        } else {
            this.finishPending = true;
            this.stitchNewPairs();
        }

    }

    /**
     * The counter is raised before posting, so isBusy is already true when this method returns.
     */
    public final void enqueueImage(Bitmap image) {
        this.pendingCount.incrementAndGet();
        ImageStitcher self = this;
        this.handler.post(() -> processImage(self, image));
    }

    /**
     * Removing callbacks drops pending images and finish calls, so their callbacks never arrive.
     * quitSafely then stops the thread's looper.
     */
    public final void release() {
        this.handler.removeCallbacksAndMessages(null);
        this.computingThread.quitSafely();
    }

    public final boolean isBusy() {
        return this.pendingCount.get() > 0;
    }

    /**
     * Posted after any earlier enqueued images, so the handler's FIFO order ensures they are all
     * saved first.
     */
    public final void finish() {
        ImageStitcher self = this;
        this.handler.post(() -> runFinish(self));
    }

    public interface StitchCallback {
        void onStitched(List<StitchPoint> points);

        void onSingleImage(Uri uri);

        void onError(Throwable error);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
