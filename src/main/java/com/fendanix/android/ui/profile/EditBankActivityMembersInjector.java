/*
 * Fills the three dependency fields of an EditBankActivity from Dagger providers. injectMembers
 * takes one value from each provider per call and passes it to a static setter that writes the
 * field directly, so those fields must stay non-private and in this package.
 */
package com.fendanix.android.ui.profile;

import javax.inject.Provider;

import bank.BankApi;
import app.bankaccount.BankSource;

import config.ConfigsWrapper;

public final class EditBankActivityMembersInjector implements dagger.MembersInjector<EditBankActivity> {
  /**
   * Supplies the BankApi that is written to bankRepository.
   */
  private final Provider<BankApi> navigatorProvider;
  /**
   * Supplies the BankSource that is written to bankEvents.
   */
  private final Provider<BankSource> prefsProvider;
  /**
   * Supplies the Configs value that is written to bankConfig.
   */
  private final Provider<ConfigsWrapper.Configs> profileApiProvider;

  public EditBankActivityMembersInjector(Provider<BankApi> navigatorProvider, Provider<BankSource> prefsProvider, Provider<ConfigsWrapper.Configs> profileApiProvider) {
    this.navigatorProvider = navigatorProvider;
    this.prefsProvider = prefsProvider;
    this.profileApiProvider = profileApiProvider;
  }

  @Override
  public void injectMembers(EditBankActivity instance) {
    injectBankRepository(instance, navigatorProvider.get());
    injectBankEvents(instance, prefsProvider.get());
    injectBankConfig(instance, profileApiProvider.get());
  }

  public static void injectBankRepository(EditBankActivity instance, BankApi bankRepository) {
    instance.bankRepository = bankRepository;
  }

  public static void injectBankEvents(EditBankActivity instance, BankSource bankEvents) {
    instance.bankEvents = bankEvents;
  }

  public static void injectBankConfig(EditBankActivity instance, ConfigsWrapper.Configs bankConfig) {
    instance.bankConfig = bankConfig;
  }
}
