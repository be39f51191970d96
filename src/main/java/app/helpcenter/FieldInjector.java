/*
 * Fills a HelpCenterFragment's connectivity provider, ViewModel factory and Zendesk helper from
 * Dagger providers. injectMembers resolves each Provider when it is called, so the fragment
 * receives whatever instance each provider returns at that moment, and assigns it through the
 * matching static setter.
 */
package app.helpcenter;

import javax.inject.Provider;

import androidx.lifecycle.ViewModelProvider;

import app.support.zendesk.ZendeskHelper;

import connectivity.ConnectivityProvider;

import dagger.MembersInjector;

/**
 * Static setters that write straight into HelpCenterFragment fields.
 */
public final class FieldInjector implements MembersInjector<HelpCenterFragment> {
   /**
    * One provider per injected field, held until injectMembers asks each for an instance.
    */
   private final Provider<ConnectivityProvider> connectivityProviderProvider;
   private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
   private final Provider<ZendeskHelper> zendeskProvider;

   public FieldInjector(Provider<ConnectivityProvider> connectivityProviderProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<ZendeskHelper> zendeskProvider) {
      this.connectivityProviderProvider = connectivityProviderProvider;
      this.viewModelFactoryProvider = viewModelFactoryProvider;
      this.zendeskProvider = zendeskProvider;
   }

   /**
    * Must run before the fragment reads these fields; the three setters write separate fields and
    * do not depend on each other.
    */
   @Override
   public void injectMembers(HelpCenterFragment instance) {
      injectConnectivityProvider(instance, connectivityProviderProvider.get());
      injectViewModelFactory(instance, viewModelFactoryProvider.get());
      injectZendesk(instance, zendeskProvider.get());
   }

   /**
    * The static setters skip the providers, so callers can assign already-resolved instances
    * directly.
    */
   public static void injectConnectivityProvider(HelpCenterFragment instance, ConnectivityProvider connectivityProvider) {
      instance.connectivityProvider = connectivityProvider;
   }

   public static void injectViewModelFactory(HelpCenterFragment instance, ViewModelProvider.Factory factory) {
      instance.factory = factory;
   }

   public static void injectZendesk(HelpCenterFragment instance, ZendeskHelper zendeskHelper) {
      instance.zendesk = zendeskHelper;
   }
}
