package app.injection;

import com.fendanix.android.ui.dashboard.bonus.PreAgreementActivity;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import dagger.MembersInjector;

public final class PreAgreementActivityMembersInjector implements MembersInjector<PreAgreementActivity> {
  /**
   * Fills the activity's helper field and must run before the activity uses it.
   */
  public static void injectDemographicsFlow(PreAgreementActivity instance,
      DemographicsHelper demographicsFlow) {
    instance.helper = demographicsFlow;
  }
}
