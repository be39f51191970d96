/*
 * Dagger factory for PanelRepository: get() pulls a PanelApi and a CachePrefs from their providers
 * and builds a new repository on every call. create() and newInstance() give generated code a
 * static way to build the factory or the repository directly.
 */
package app.nortera;

import com.fendanix.android.cashback.data.prefs.CachePrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PanelRepositoryProvider implements Factory<PanelRepository> {
   private final Provider<PanelApi> panelApiProvider;
   private final Provider<CachePrefs> cachePrefsProvider;

   public PanelRepositoryProvider(Provider<PanelApi> panelApiProvider, Provider<CachePrefs> cachePrefsProvider ) {
      this.panelApiProvider = panelApiProvider;
      this.cachePrefsProvider = cachePrefsProvider;
   }

   @Override
   public PanelRepository get() {
      // Each call asks both providers again, so their own scoping decides whether the dependencies
      // are shared.
      return newInstance(this.panelApiProvider.get(), cachePrefsProvider.get());
   }

  public static PanelRepositoryProvider create(Provider<PanelApi> panelApiProvider, Provider<CachePrefs> cachePrefsProvider ) {
      return new PanelRepositoryProvider(panelApiProvider,cachePrefsProvider);
   }

   public static PanelRepository newInstance(PanelApi panelApi, CachePrefs cachePrefs) {
      return new PanelRepository(panelApi,cachePrefs);
   }
}
