/*
 * Dagger members injector that sets the package-private repository field of
 * CashoutHistoryCurrencyActivity to a CashoutRepository from its provider.
 */
package com.fendanix.android.common.cashout.ui.history;

import dagger.MembersInjector;

import app.json.CashoutRepository;

import javax.inject.Provider;

public final class CashoutHistoryCurrencyActivityMembersInjector implements MembersInjector<CashoutHistoryCurrencyActivity> {
  private final Provider<CashoutRepository> repositoryProvider;

  public CashoutHistoryCurrencyActivityMembersInjector(Provider<CashoutRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(CashoutHistoryCurrencyActivity instance) {
    // A value is fetched from the provider on each call, so the provider's own scoping decides
    // whether instances are shared.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(CashoutHistoryCurrencyActivity instance,
      CashoutRepository repository) {
    instance.repository = repository;
  }
}
