/*
 * Dagger members injector for StatisticsFragment that sets its package-private interactor field to
 * a CashoutApi taken from the provider.
 */
package com.fendanix.android.common.cashout.ui.history;

import dagger.MembersInjector;

import app.json.CashoutApi;

import javax.inject.Provider;

public final class CashoutHistoryFragmentMembersInjector implements MembersInjector<StatisticsFragment> {
  private final Provider<CashoutApi> interactorProvider;

  public CashoutHistoryFragmentMembersInjector(Provider<CashoutApi> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public void injectMembers(StatisticsFragment instance) {
    injectInteractor(instance, interactorProvider.get());
  }

  /**
   * Writes the field directly, with no null check, and can be called without an injector instance.
   */
  public static void injectInteractor(StatisticsFragment instance, CashoutApi interactor) {
    instance.interactor = interactor;
  }
}
