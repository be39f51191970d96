/*
 * Decides where a cashout request leads by checking prerequisites in a fixed order: essential
 * demographics, then the extended survey, then whether the user is warned. Only a user who passes
 * all three checks reaches the currency list.
 */
package app.cashout.ui;

import android.content.Context;
import android.content.Intent;

import app.support.zendesk.HelpCenterSection;
import app.user.UserStore;

import com.fendanix.android.R;
import com.fendanix.android.analytics.AnalyticsTracker;
import com.fendanix.android.common.cashout.ui.currency.CurrenciesListActivity;
import com.fendanix.android.ui.ValidHelpActivity;
import com.fendanix.android.ui.survey.demographics.DemographicsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CashoutStarter {
  private final UserStore userManager;
  private final DemographicsHelper demographicsHelper;

  public CashoutStarter(final UserStore userManager, final DemographicsHelper demographicsHelper) {
    Intrinsics.checkNotNullParameter(userManager, "userManager");
    Intrinsics.checkNotNullParameter(demographicsHelper, "demographicsHelper");

    this.userManager = userManager;
    this.demographicsHelper = demographicsHelper;
  }

  public final void startCashout(final Context c) {
    Intrinsics.checkNotNullParameter(c, "c");

    // Order matters: an incomplete essential profile goes to onboarding even when the extended
    // survey is also pending. The analytics event is logged only when the survey is launched.
    if (!this.demographicsHelper.isEssentialCompleted()) {
      this.demographicsHelper.startOnboarding(c);
    } else if (!this.demographicsHelper.isExtendedCompleted()) {
      this.demographicsHelper.launchSurvey(c);

      AnalyticsTracker.trackDemogsStage3Start(AnalyticsTracker.AuthChannel.CASH_OUT);
    } else if (this.userManager.requireUser().warned) {
      // A warned user gets the blocked-cashout help screen, with title and message from resources,
      // true as the fourth argument, and the warned-user FAQ section.
      c.startActivity(
          ValidHelpActivity.Companion.createIntent(c, c.getString(R.string.cashout_blocked_title), c.getString(R.string.cashout_blocked_message), true, HelpCenterSection.USER_WARNED_FAQ));
    } else {
      c.startActivity(new Intent(c, CurrenciesListActivity.class));
    }
  }
}
