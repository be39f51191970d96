package app.scan;

import app.receipts.ReceiptRepository;

import com.fendanix.android.ui.scan.ScanSubmitActivity;

import dagger.MembersInjector;

public final class ScanSubmitActivityInjector implements MembersInjector<ScanSubmitActivity> {
  /**
   * Puts the repository into the activity's database field.
   */
  public static void injectLocationStore(ScanSubmitActivity instance,
      ReceiptRepository locationStore) {
    instance.database = locationStore;
  }
}
