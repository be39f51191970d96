package com.fendanix.android.ui.profile;

import no.BankApi;
import no.BankEvents;

import rd.ConfigsWrapper;

/**
 * Assigns the activity's fields directly, so they must stay non-private. The method names do not
 * follow the fields they set, so match them by parameter type.
 */
public final class EditBankActivityMembersInjector implements dagger.MembersInjector<EditBankActivity> {
  public static void injectNavigator(EditBankActivity instance, BankApi bankRepository) {
    instance.bankRepository = bankRepository;
  }

  public static void injectPrefs(EditBankActivity instance, BankEvents bankEvents) {
    instance.bankEvents = bankEvents;
  }

  public static void injectProfileApi(EditBankActivity instance, ConfigsWrapper.Configs bankConfig) {
    instance.bankConfig = bankConfig;
  }
}
