/*
 * Dagger factory for CoreDataRefreshChecker. get takes one CoreDataRefreshPrefs and one
 * VerificationManager from its providers and passes them to newInstance, which calls the
 * constructor, so every get call returns a new checker. The static create wraps two providers in a
 * new factory, and newInstance builds a checker from values the caller already holds.
 */
package app.refresh;

import com.fendanix.android.cashback.data.prefs.CoreDataRefreshPrefs;
import com.fendanix.android.ui.verification.VerificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreDataRefreshCheckerFactory implements Factory<CoreDataRefreshChecker> {
  private final Provider<CoreDataRefreshPrefs> coreDataPrefsProvider;

  private final Provider<VerificationManager> verificationManagerProvider;

  public CoreDataRefreshCheckerFactory(Provider<CoreDataRefreshPrefs> coreDataPrefsProvider,
      Provider<VerificationManager> verificationManagerProvider) {
    this.coreDataPrefsProvider = coreDataPrefsProvider;
    this.verificationManagerProvider = verificationManagerProvider;
  }

  public static CoreDataRefreshCheckerFactory create(
      Provider<CoreDataRefreshPrefs> coreDataPrefsProvider,
      Provider<VerificationManager> verificationManagerProvider) {
    return new CoreDataRefreshCheckerFactory(coreDataPrefsProvider, verificationManagerProvider);
  }

  public static CoreDataRefreshChecker newInstance(CoreDataRefreshPrefs coreDataPrefs,
      VerificationManager verificationManager) {
    return new CoreDataRefreshChecker(coreDataPrefs, verificationManager);
  }

  @Override
  public CoreDataRefreshChecker get() {
    // The argument order matches the constructor: the prefs first, then the verification manager.
    return newInstance(coreDataPrefsProvider.get(), verificationManagerProvider.get());
  }
}
