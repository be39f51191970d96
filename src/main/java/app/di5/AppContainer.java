/*
 * Creates and owns one image-processing object graph per Context: a single ImageUtil is shared by
 * the ScreenshotComparator and the Stitcher, alongside an ImageSaver. The getters return these
 * same instances every time.
 */
package app.di5;

import android.content.Context;

import app.compare.ScreenshotComparator;

import kotlin.jvm.internal.Intrinsics;

import stitch.ImageSaver;
import stitch.ImageUtil;
import stitch.Stitcher;

public final class AppContainer {
  private final ImageSaver imageSaver;
  
  private final ImageUtil imageUtil;
  
  private final Stitcher stitcher;
  
  public AppContainer(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Built first because both the comparator and the stitcher below take it.
    this.imageUtil = new ImageUtil(context);
    this.imageSaver = new ImageSaver(context);
    ScreenshotComparator comparator = new ScreenshotComparator(context, this.imageUtil);
    this.stitcher = new Stitcher(context, comparator, this.imageUtil);
  }
  
  public final ImageSaver getRepository() {
    return this.imageSaver;
  }
  
  public final ImageUtil getStore() {
    return this.imageUtil;
  }
  
  public final Stitcher getAnalytics() {
    return this.stitcher;
  }
}
