package app.di5;

import android.content.Context;

import app.compare.ScreenshotComparator;

import kotlin.jvm.internal.Intrinsics;

import stitch.ImageSaver;
import stitch.ImageUtil;
import stitch.Stitcher;

/**
 * The field names differ from the types they hold. repository is the ImageSaver, store the
 * ImageUtil and analytics the Stitcher.
 */
public final class AppContainer {
  private final ImageSaver repository;
  
  private final ImageUtil store;
  
  private final Stitcher analytics;
  
  public AppContainer(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Must be built first: the comparator and the Stitcher below both receive this same ImageUtil
    // instance.
    this.store = new ImageUtil(context);
    this.repository = new ImageSaver(context);
    ScreenshotComparator comparator = new ScreenshotComparator(context, this.store);
    this.analytics = new Stitcher(context, comparator, this.store);
  }
  
  public final ImageSaver getRepository() {
    return this.repository;
  }
  
  public final ImageUtil getStore() {
    return this.store;
  }
  
  public final Stitcher getAnalytics() {
    return this.analytics;
  }
}
