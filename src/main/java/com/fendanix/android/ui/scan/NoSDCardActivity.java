package com.fendanix.android.ui.scan;

import android.os.Bundle;

import com.fendanix.android.R;

import base.ActivityBase;

/**
 * ScanActivity opens this static screen when external storage is not mounted.
 */
public class NoSDCardActivity extends ActivityBase {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.scan_no_sdcard_activity);
  }
}
