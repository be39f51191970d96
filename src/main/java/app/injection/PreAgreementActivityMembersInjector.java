/*
 * Dagger members injector for PreAgreementActivity. Each injectMembers call takes one
 * DemographicsHelper from the provider and stores it in the activity's helper field through
 * injectHelper, which can also be called directly.
 */
package app.injection;

import javax.inject.Provider;

import com.fendanix.android.ui.dashboard.bonus.PreAgreementActivity;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import dagger.MembersInjector;

public final class PreAgreementActivityMembersInjector implements MembersInjector<PreAgreementActivity> {
  private final Provider<DemographicsHelper> demographicsFlowProvider;

  public PreAgreementActivityMembersInjector(Provider<DemographicsHelper> demographicsFlowProvider) {
    this.demographicsFlowProvider = demographicsFlowProvider;
  }

  @Override
  public void injectMembers(PreAgreementActivity instance) {
    injectHelper(instance, demographicsFlowProvider.get());
  }

  public static void injectHelper(PreAgreementActivity instance,
      DemographicsHelper demographicsFlow) {
    instance.helper = demographicsFlow;
  }
}
