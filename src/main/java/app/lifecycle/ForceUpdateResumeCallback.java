/*
 * On every activity resume, checks a stored force-update flag and, unless the resumed activity is
 * already InitialActivity, restarts through its start-with-logout entry passing false, then logs a
 * warning throwable.
 */
package app.lifecycle;

import android.app.Activity;

import app.helpers.ActivityCallbacks;

import com.fendanix.android.cashback.data.prefs.CoreDataRefreshPrefs;
import com.fendanix.android.ui.initial.InitialActivity;

import app.log.Log2;

public final class ForceUpdateResumeCallback extends ActivityCallbacks {
  private final CoreDataRefreshPrefs prefs;

  public ForceUpdateResumeCallback(CoreDataRefreshPrefs prefs) {
    this.prefs = prefs;
  }

  @Override public void onActivityResumed(Activity activity) {
    // Excluding InitialActivity keeps the relaunch from firing again when that screen itself
    // resumes.
    if (!(activity instanceof InitialActivity) && prefs.forceUpdateDialog()) {
      // Companion default-arguments bridge; mask 2 leaves the second parameter at its default
      InitialActivity.Companion.startWithLogout$default(InitialActivity.companion, activity, false, 2, null);

      Log2.warnThrowable(new IllegalStateException("Should happen very rarely"));
    }
  }
}
