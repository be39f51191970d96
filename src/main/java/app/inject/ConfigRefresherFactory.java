package app.inject;

import app.config.ConfigsApi;
import app.user.data.UserRepository;
import app.version.VersionProvider;

import com.fendanix.android.cashback.data.prefs.CoreDataRefreshPrefs;

import app.di6.b_2;

import sj.a_2;

/**
 * Builds a ConfigRefresher from four providers. The providers are queried only in get(), never in
 * the constructor, and each get() makes a new instance.
 */
public final class ConfigRefresherFactory implements b_2<ConfigRefresher> {
   private final a_2<ConfigsApi> configsApiProvider;
   private final a_2<UserRepository> profileApiProvider;
   private final a_2<CoreDataRefreshPrefs> prefsProvider;
   private final a_2<VersionProvider> versionProviderProvider;

   public ConfigRefresherFactory(a_2<ConfigsApi> configsApiProvider, a_2<UserRepository> profileApiProvider, a_2<CoreDataRefreshPrefs> prefsProvider, a_2<VersionProvider> versionProviderProvider) {
      this.configsApiProvider = configsApiProvider;
      this.profileApiProvider = profileApiProvider;
      this.prefsProvider = prefsProvider;
      this.versionProviderProvider = versionProviderProvider;
   }

   public static ConfigRefresherFactory create(a_2<ConfigsApi> configsApiProvider, a_2<UserRepository> profileApiProvider, a_2<CoreDataRefreshPrefs> prefsProvider, a_2<VersionProvider> versionProviderProvider) {
      return new ConfigRefresherFactory(configsApiProvider, profileApiProvider, prefsProvider, versionProviderProvider);
   }

   /**
    * Static builder usable without providers. Both it and get() pass the arguments in the
    * ConfigRefresher constructor's order.
    */
   public static ConfigRefresher newInstance(ConfigsApi configsApi, UserRepository profileApi, CoreDataRefreshPrefs prefs, VersionProvider versionProvider) {
      return new ConfigRefresher(configsApi, profileApi, prefs, versionProvider);
   }

   @Override
   public ConfigRefresher get() {
      return newInstance(this.configsApiProvider.get(), this.profileApiProvider.get(), this.prefsProvider.get(), this.versionProviderProvider.get());
   }
}
