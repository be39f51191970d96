package app.helpcenter;

import androidx.lifecycle.ViewModelProvider;

import app.support.zendesk.ZendeskHelper;

import di.PlaywireManager;

import dagger.MembersInjector;

/**
 * Static setters that write straight into HelpCenterFragment fields. injectDi fills
 * connectivityProvider and injectNavigator fills zendesk.
 */
public final class FieldInjector implements MembersInjector<HelpCenterFragment> {

   public static void injectDi(HelpCenterFragment instance, PlaywireManager connectivityProvider) {
      instance.connectivityProvider = connectivityProvider;
   }

   public static void injectViewModelFactory(HelpCenterFragment instance, ViewModelProvider.Factory factory) {
      instance.factory = factory;
   }

   public static void injectNavigator(HelpCenterFragment instance, ZendeskHelper zendeskHelper) {
      instance.zendesk = zendeskHelper;
   }
}
