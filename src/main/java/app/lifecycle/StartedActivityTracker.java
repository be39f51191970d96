/*
 * Keeps the activities that are between onStart and onStop in a set, so hasStartedActivities
 * reports true while at least one of them is started.
 */
package app.lifecycle;

import android.app.Activity;

import app.helpers.ActivityCallbacks;

import java.util.LinkedHashSet;
import java.util.Set;

public final class StartedActivityTracker extends ActivityCallbacks {

  /**
   * Being a set, it ignores a repeated start for the same activity, so a single stop is enough to
   * remove it.
   */
  private final Set<Activity> activities = new LinkedHashSet<>();

  @Override public void onActivityStarted(Activity activity) {
    super.onActivityStarted(activity);
    activities.add(activity);
  }

  @Override public void onActivityStopped(Activity activity) {
    super.onActivityStopped(activity);
    activities.remove(activity);
  }

  public final boolean hasStartedActivities() {
    return !activities.isEmpty();
  }
}
