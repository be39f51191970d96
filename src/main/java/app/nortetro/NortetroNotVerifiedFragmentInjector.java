package app.nortetro;

import app.support.zendesk.ZendeskHelper;

import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import dagger.MembersInjector;

/**
 * Writes straight into the fragment's fields, which is why they are public.
 */
public final class NortetroNotVerifiedFragmentInjector implements MembersInjector<NortetroNotVerifiedFragment> {
  public static void injectHelper(NortetroNotVerifiedFragment instance,
      DemographicsHelper helper) {
    instance.helper = helper;
  }

  public static void injectZendesk(NortetroNotVerifiedFragment instance,
      ZendeskHelper zendesk) {
    instance.zendesk = zendesk;
  }
}
