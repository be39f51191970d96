/*
 * Supplies ForceUpdateResumeCallback instances to the injector: get reads the preferences from the
 * provider and builds a new callback on every call, while provideInstance builds one directly from
 * preferences the caller already holds.
 */
package app.lifecycle;

import com.fendanix.android.cashback.data.prefs.CoreDataRefreshPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForceUpdateResumeCallbackFactory implements Factory<ForceUpdateResumeCallback> {
  private final Provider<CoreDataRefreshPrefs> prefsProvider;

  public ForceUpdateResumeCallbackFactory(Provider<CoreDataRefreshPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static ForceUpdateResumeCallbackFactory create(Provider<CoreDataRefreshPrefs> prefsProvider) {
    return new ForceUpdateResumeCallbackFactory(prefsProvider);
  }

  public static ForceUpdateResumeCallback provideInstance(CoreDataRefreshPrefs prefs) {
    return new ForceUpdateResumeCallback(prefs);
  }

  @Override
  public ForceUpdateResumeCallback get() {
    return provideInstance(prefsProvider.get());
  }
}
