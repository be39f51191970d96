/*
 * Shows the sibling-not-in-household screen. OK just closes it, while the FAQ button opens the
 * NOT_IN_HOUSEHOLD_FAQ article through the injected zendeskHelper and then closes it.
 */
package com.fendanix.android.ui.scan;

import android.os.Bundle;
import android.view.View;

import com.fendanix.android.R;
import com.fendanix.android.app.App;

import javax.inject.Inject;

import app.support.zendesk.HelpCenterSection;
import app.support.zendesk.ZendeskHelper;

import app.ui.base.BaseActivity;

public class NotInHouseholdActivity extends BaseActivity {

  @Inject
  ZendeskHelper zendeskHelper;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.scan_sibling_not_in_household_activity);
    // Injection happens before the click listeners are set, so zendeskHelper is ready by the time
    // onFaqClick can run.
    App.from(this).getAppComponent().inject(this);
    findViewById(R.id.buttonOk).setOnClickListener(this::onOkClick);
    findViewById(R.id.buttonFAQ).setOnClickListener(this::onFaqClick);
  }

  private void onOkClick(View view) {
    finish();
  }

  private void onFaqClick(View view) {
    zendeskHelper.showArticle(this, HelpCenterSection.NOT_IN_HOUSEHOLD_FAQ);
    finish();
  }
}
