/*
 * Runs the fetcher's Play Services check against each activity as it resumes, so the check repeats
 * every time any screen comes back to the foreground.
 */
package app.lifecycle;

import android.app.Activity;

import app.helpers.ActivityCallbacks;
import app.helpers.AdvertisingIdFetcher;

public final class PlayServicesResumeCallback extends ActivityCallbacks {
  private final AdvertisingIdFetcher playServices;

  public PlayServicesResumeCallback(AdvertisingIdFetcher playServicesUtils) {
    playServices = playServicesUtils;
  }

  @Override public void onActivityResumed(Activity activity) {
    playServices.checkPlayServices(activity);
  }
}
