/*
 * Builds a CameraShowcaseController by pulling an activity, prefs and a FlagChecker from their
 * providers and passing them to CameraShowcaseModule. get asks each provider on every call, and
 * the module constructs a new controller each time.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;

import com.fendanix.android.cashback.data.prefs.CameraShowcasePrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.flags.FlagChecker;

import javax.inject.Provider;

import app.showcase.CameraShowcaseController;

public final class CameraShowcaseFactory implements Factory<CameraShowcaseController> {
  private final CameraShowcaseModule module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<CameraShowcasePrefs> prefsProvider;

  private final Provider<FlagChecker> trackerProvider;

  public CameraShowcaseFactory(CameraShowcaseModule module,
      Provider<AppCompatActivity> activityProvider, Provider<CameraShowcasePrefs> prefsProvider,
      Provider<FlagChecker> trackerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.prefsProvider = prefsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CameraShowcaseController get() {
    return provideCameraShowcase(module, activityProvider.get(), prefsProvider.get(), trackerProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static CameraShowcaseFactory create(CameraShowcaseModule module,
      Provider<AppCompatActivity> activityProvider, Provider<CameraShowcasePrefs> prefsProvider,
      Provider<FlagChecker> trackerProvider) {
    return new CameraShowcaseFactory(module, activityProvider, prefsProvider, trackerProvider);
  }

  public static CameraShowcaseController provideCameraShowcase(CameraShowcaseModule instance,
      AppCompatActivity activity, CameraShowcasePrefs prefs, FlagChecker tracker) {
    // The module method is package-private, so this call compiles only from app.di;
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCameraShowcase(activity, prefs, tracker));
  }
}
