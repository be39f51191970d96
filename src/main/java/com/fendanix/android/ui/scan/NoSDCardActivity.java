/*
 * Shows the static scan_no_sdcard_activity layout, with no behaviour beyond what BaseActivity
 * supplies.
 */
package com.fendanix.android.ui.scan;

import android.os.Bundle;

import com.fendanix.android.R;

import app.ui.base.BaseActivity;

public class NoSDCardActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.scan_no_sdcard_activity);
  }
}
