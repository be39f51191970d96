/*
 * Shows the scan_max_receipts_activity screen, whose next button just closes the activity and
 * returns to the screen that started it.
 */
package com.fendanix.android.ui.scan;

import android.os.Bundle;
import android.view.View;

import com.fendanix.android.R;

import app.ui.base.BaseActivity;

public class MaximumReceiptActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.scan_max_receipts_activity);
    findViewById(R.id.button_next).setOnClickListener(this::onNextClick);
  }

  private void onNextClick(View view) {
    finish();
  }

}
