package app.injection;

import com.fendanix.android.ui.dashboard.bonus.PreAgreementActivity;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import oj.a_2;

public final class PreAgreementActivityMembersInjector implements a_2<PreAgreementActivity> {
  /**
   * Fills the activity's helper field and must run before the activity uses it.
   */
  public static void injectDemographicsFlow(PreAgreementActivity instance,
      DemographicsHelper demographicsFlow) {
    instance.helper = demographicsFlow;
  }
}
