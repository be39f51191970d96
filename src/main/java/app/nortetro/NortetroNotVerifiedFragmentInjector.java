package app.nortetro;

import app.support.zendesk.ZendeskHelper;

import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import oj.a_2;

/**
 * Writes straight into the fragment's fields, which is why they are public.
 */
public final class NortetroNotVerifiedFragmentInjector implements a_2<NortetroNotVerifiedFragment> {
  public static void injectHelper(NortetroNotVerifiedFragment instance,
      DemographicsHelper helper) {
    instance.helper = helper;
  }

  public static void injectZendesk(NortetroNotVerifiedFragment instance,
      ZendeskHelper zendesk) {
    instance.zendesk = zendesk;
  }
}
