package app.helpcenter;

import androidx.lifecycle.r0_2;

import app.support.zendesk.ZendeskHelper;

import di.PlaywireManager;

import oj.a_2;

/**
 * Static setters that write straight into HelpCenterFragment fields. injectDi fills
 * connectivityProvider and injectNavigator fills zendesk.
 */
public final class FieldInjector implements a_2<HelpCenterFragment> {

   public static void injectDi(HelpCenterFragment instance, PlaywireManager connectivityProvider) {
      instance.connectivityProvider = connectivityProvider;
   }

   public static void injectViewModelFactory(HelpCenterFragment instance, r0_2.b_2 factory) {
      instance.factory = factory;
   }

   public static void injectNavigator(HelpCenterFragment instance, ZendeskHelper zendeskHelper) {
      instance.zendesk = zendeskHelper;
   }
}
