/*
 * Sets the three dependencies of a NortetroActivity from providers given at construction.
 * injectMembers calls get on each provider once per injection, in the order cashout repository,
 * demographics helper, showcase controller, and hands each value to a static setter that assigns
 * the activity's field directly. The static setters can also be called alone to set one field
 * without going through the providers.
 */
package app.nortetro;

import javax.inject.Provider;

import app.json.CashoutRepository;
import app.showcase.DashboardShowcaseController;

import com.fendanix.android.ui.nortetro.NortetroActivity;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import dagger.MembersInjector;

public final class NortetroActivityInjector implements MembersInjector<NortetroActivity> {
  private final Provider<CashoutRepository> cashoutRepositoryProvider;
  private final Provider<DemographicsHelper> helperProvider;
  private final Provider<DashboardShowcaseController> nortetroShowcaseProvider;

  public NortetroActivityInjector(Provider<CashoutRepository> cashoutRepositoryProvider, Provider<DemographicsHelper> helperProvider, Provider<DashboardShowcaseController> nortetroShowcaseProvider) {
    this.cashoutRepositoryProvider = cashoutRepositoryProvider;
    this.helperProvider = helperProvider;
    this.nortetroShowcaseProvider = nortetroShowcaseProvider;
  }

  @Override
  public void injectMembers(NortetroActivity instance) {
    // get is called at injection time, so each injected activity receives whatever its provider
    // returns at that moment.
    injectCashoutRepository(instance, cashoutRepositoryProvider.get());
    injectHelper(instance, helperProvider.get());
    injectNortetroShowcase(instance, nortetroShowcaseProvider.get());
  }

  public static void injectCashoutRepository(NortetroActivity instance,
      CashoutRepository cashoutRepository) {
    // Assigns the field directly, so the activity's field must be visible from this package.
    instance.cashoutRepository = cashoutRepository;
  }

  public static void injectHelper(NortetroActivity instance, DemographicsHelper helper) {
    instance.helper = helper;
  }

  public static void injectNortetroShowcase(NortetroActivity instance,
      DashboardShowcaseController nortetroShowcase) {
    instance.nortetroShowcase = nortetroShowcase;
  }
}
