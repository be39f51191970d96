package app.scan;

import app.receipts.ReceiptRepository;

import com.fendanix.android.ui.scan.ScanSubmitActivity;

import oj.a_2;

public final class ScanSubmitActivityInjector implements a_2<ScanSubmitActivity> {
  /**
   * Puts the repository into the activity's database field.
   */
  public static void injectLocationStore(ScanSubmitActivity instance,
      ReceiptRepository locationStore) {
    instance.database = locationStore;
  }
}
