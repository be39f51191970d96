// Stand-in for the device's screen capture (a MediaProjection mirrored into a virtual display),
// where there is none (Robolectric). A test installs the frames the screen shows, one per capture;
// while frames are installed, ScreenRecorder picks this stand-in where it gets its projection.
// Each capture hands the next frame back, as a real capture hands the screen's pixels, so the
// app's own saving and stitching code runs on them. The last frame stays on screen.
package screencapture.standin;

import android.graphics.Bitmap;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;

public final class StandInScreenCapture {
    private static final Deque<Bitmap> frames = new ArrayDeque<>();

    /**
     * Makes ScreenRecorder pick this stand-in; the captures from then on are these frames, in order.
     */
    public static synchronized void install(Bitmap... screens) {
        frames.clear();
        Collections.addAll(frames, screens);
    }

    public static synchronized void uninstall() {
        frames.clear();
    }

    public static synchronized boolean isInstalled() {
        return !frames.isEmpty();
    }

    /**
     * What the screen shows now.
     */
    public Bitmap capture() {
        synchronized (StandInScreenCapture.class) {
            return frames.size() > 1 ? frames.poll() : frames.peek();
        }
    }
}
