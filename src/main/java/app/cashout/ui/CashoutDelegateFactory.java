/*
 * Dagger factory that builds a CashoutDelegate from seven providers, one for each constructor
 * argument. The constructor only stores the providers. Each get() call pulls a value from every
 * provider and builds a new delegate through newInstance, so whether collaborators are shared
 * depends on how the providers are scoped. create wraps providers in a factory, while newInstance
 * builds a delegate straight from instances that are already resolved.
 */
package app.cashout.ui;

import app.support.zendesk.ZendeskHelpService;
import app.support.zendesk.ZendeskHelper;
import app.user.UserStore;
import app.user.data.UserApi;

import com.fendanix.android.cashback.data.prefs.UserPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import navigation.Navigator;

import rating.AppRater;

public final class CashoutDelegateFactory implements Factory<CashoutDelegate> {
  private final Provider<AppRater> appRaterProvider;
  private final Provider<UserPrefs> userPrefsProvider;
  private final Provider<UserApi> profileApiProvider;
  private final Provider<UserStore> userManagerProvider;
  private final Provider<ZendeskHelper> zendeskHelperProvider;
  private final Provider<ZendeskHelpService> helpCenterRepositoryProvider;
  private final Provider<Navigator> navigatorProvider;

  /**
   * No provider is called here, so no dependency is resolved until get() runs.
   */
  public CashoutDelegateFactory(Provider<AppRater> appRaterProvider, Provider<UserPrefs> userPrefsProvider,
                                Provider<UserApi> profileApiProvider, Provider<UserStore> userManagerProvider,
                                Provider<ZendeskHelper> zendeskHelperProvider,
                                Provider<ZendeskHelpService> helpCenterRepositoryProvider,
                                Provider<Navigator> navigatorProvider) {
    this.appRaterProvider = appRaterProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.profileApiProvider = profileApiProvider;
    this.userManagerProvider = userManagerProvider;
    this.zendeskHelperProvider = zendeskHelperProvider;
    this.helpCenterRepositoryProvider = helpCenterRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static CashoutDelegateFactory create(Provider<AppRater> appRaterProvider,
                                              Provider<UserPrefs> userPrefsProvider,
                                              Provider<UserApi> profileApiProvider,
                                              Provider<UserStore> userManagerProvider,
                                              Provider<ZendeskHelper> zendeskHelperProvider,
                                              Provider<ZendeskHelpService> helpCenterRepositoryProvider,
                                              Provider<Navigator> navigatorProvider) {
    return new CashoutDelegateFactory(appRaterProvider, userPrefsProvider, profileApiProvider, userManagerProvider,
            zendeskHelperProvider, helpCenterRepositoryProvider, navigatorProvider);
  }

  /**
   * Adds no checks of its own: a null argument is rejected by the delegate's constructor.
   */
  public static CashoutDelegate newInstance(AppRater appRater, UserPrefs userPrefs, final UserApi profileApi,
                                            final UserStore userManager, final ZendeskHelper zendeskHelper,
                                            ZendeskHelpService helpCenterRepository, final Navigator navigator) {
    return new CashoutDelegate(appRater, userPrefs, profileApi, userManager, zendeskHelper,
            helpCenterRepository, navigator);
  }

  @Override
  public CashoutDelegate get() {
    // The arguments follow the delegate constructor's order. Every parameter has a distinct type,
    // so swapping two of them would not compile.
    return newInstance(appRaterProvider.get(), userPrefsProvider.get(), profileApiProvider.get(),
            userManagerProvider.get(), zendeskHelperProvider.get(), helpCenterRepositoryProvider.get(),
            navigatorProvider.get());
  }
}
