/*
 * Builds ConfigRefresher instances for Dagger from four providers held by the factory. get pulls a
 * value from each provider on every call and passes them to newInstance, so each call yields a new
 * ConfigRefresher.
 */
package app.inject;

import app.config.ConfigsApi;
import app.user.data.UserRepository;
import app.version.VersionProvider;

import com.fendanix.android.cashback.data.prefs.CoreDataRefreshPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRefresherFactory implements Factory<ConfigRefresher> {
   private final Provider<ConfigsApi> configsApiProvider;
   private final Provider<UserRepository> profileApiProvider;
   private final Provider<CoreDataRefreshPrefs> prefsProvider;
   private final Provider<VersionProvider> versionProviderProvider;

   public ConfigRefresherFactory(Provider<ConfigsApi> configsApiProvider, Provider<UserRepository> profileApiProvider, Provider<CoreDataRefreshPrefs> prefsProvider, Provider<VersionProvider> versionProviderProvider) {
      this.configsApiProvider = configsApiProvider;
      this.profileApiProvider = profileApiProvider;
      this.prefsProvider = prefsProvider;
      this.versionProviderProvider = versionProviderProvider;
   }

   /**
    * Static entry point that only wraps the providers; nothing is resolved until get is called.
    */
   public static ConfigRefresherFactory create(Provider<ConfigsApi> configsApiProvider, Provider<UserRepository> profileApiProvider, Provider<CoreDataRefreshPrefs> prefsProvider, Provider<VersionProvider> versionProviderProvider) {
      return new ConfigRefresherFactory(configsApiProvider, profileApiProvider, prefsProvider, versionProviderProvider);
   }

   /**
    * Also usable directly when the four dependencies are already at hand, bypassing the providers.
    */
   public static ConfigRefresher newInstance(ConfigsApi configsApi, UserRepository profileApi, CoreDataRefreshPrefs prefs, VersionProvider versionProvider) {
      return new ConfigRefresher(configsApi, profileApi, prefs, versionProvider);
   }

   @Override
   public ConfigRefresher get() {
      // Provider values are requested in constructor order; whether they are shared instances
      // depends on the providers supplied.
      return newInstance(this.configsApiProvider.get(), this.profileApiProvider.get(), this.prefsProvider.get(), this.versionProviderProvider.get());
   }
}
