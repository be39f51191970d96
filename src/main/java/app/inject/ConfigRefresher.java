/*
 * Refreshes the user profile and remote configs, recording in prefs the time and app version of
 * each successful refresh, and checks whether a forced update is needed. ensureUpToDate runs
 * refreshOnStartup first and only then subscribes to the session's version stream. It passes each
 * emitted VersionInfo, together with a freshly loaded account record, to the force-update check.
 * fetchAndRefresh instead fetches configs and feeds them to the locale update. Both refresh paths
 * stamp the prefs only on completion, so a failed fetch leaves the last stored time and version
 * unchanged.
 */
package app.inject;

import android.content.Context;

import app.config.ConfigsApi;
import config.ConfigsWrapper;
import app.helpers.AppLifecycleHelper;
import app.inject.login.LoginComponent;
import app.log.Log2;
import app.model.VersionInfo;
import app.update.UpdatePolicy;
import app.update.UpdateRecord;
import app.user.data.UserRepository;
import app.version.VersionProvider;

import com.fendanix.android.app.App;
import com.fendanix.android.cashback.data.prefs.CoreDataRefreshPrefs;
import com.fendanix.android.ui.initial.InitialActivity;

import rx.Completable;
import rx.Observable;

public final class ConfigRefresher {
   private final ConfigsApi configsApi;
   private final UserRepository profileApi;
   private final CoreDataRefreshPrefs prefs;
   private final VersionProvider versionProvider;

   public ConfigRefresher(ConfigsApi configsApi, UserRepository profileApi, CoreDataRefreshPrefs prefs, VersionProvider versionProvider) {
      this.configsApi = configsApi;
      this.profileApi = profileApi;
      this.prefs = prefs;
      this.versionProvider = versionProvider;
   }

   /**
    * Called only from doOnCompleted, so the stored time and version always describe the last
    * refresh that fully completed.
    */
   private void refreshCachedVersion() {
      this.prefs.latestRefreshTime(System.currentTimeMillis());
      this.prefs.latestRefreshVersion(this.versionProvider.getVersion());
   }

   // Stores whether an update is forced; if so while the app is in the foreground, goes back to the initial screen.
   private void showForceUpdateDialog(Context context, UpdateRecord record, VersionInfo config) {
      // Kotlin default-argument calls: the trailing mask marks which arguments take their defaults.
      this.prefs.forceUpdateDialog(UpdatePolicy.isUpdateRequiredDefault(record, config, 0L, 4, null));
      if (this.prefs.forceUpdateDialog() && AppLifecycleHelper.INSTANCE.isResumed()) {
         InitialActivity.Companion.startWithLogout$default(InitialActivity.companion, context, false, 2, null);
         // The exception is built and logged, not thrown, so this path shows up in logs without
         // stopping the flow.
         Log2.warnThrowable(new IllegalStateException("Should happen very rarely"));
      }
   }

   public final Completable ensureUpToDate(Context c) {
      // The login component is built from the app context on each call; the account record is
      // loaded again for every version emission inside doOnNext.
      LoginComponent loginComponent = App.from(c).createCashbackProvider();
      Completable startupRefresh = this.refreshOnStartup();
      Observable<VersionInfo> version = loginComponent.getSessionService().version();
      // toCompletable drops the version values, so the returned Completable ends only when the
      // version stream itself completes or fails.
      return startupRefresh.andThen(version.doOnNext(config ->
            showForceUpdateDialog(c, loginComponent.getAccountService().load(), config))).toCompletable();
   }

   public final Completable fetchAndRefresh() {
      Observable<ConfigsWrapper.Configs> configs = this.configsApi.fetchConfigs();
      // Each configs emission becomes a locale update; results are dropped, and the stamp is
      // written only after every update completes.
      return configs.flatMap(loaded -> this.profileApi.updateLocale(loaded)).toCompletable().doOnCompleted(this::refreshCachedVersion);
   }

   public final Completable refreshOnStartup() {
      // The configs fetch starts only after the profile fetch completes; an error in either skips
      // the remaining step and the stamp.
      return this.profileApi.fetchProfile().toCompletable().andThen(this.configsApi.fetchConfigs().toCompletable()).doOnCompleted(this::refreshCachedVersion);
   }
}
