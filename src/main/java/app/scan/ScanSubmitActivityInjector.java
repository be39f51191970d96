package app.scan;

import javax.inject.Provider;

import app.receipts.ReceiptRepository;

import com.fendanix.android.ui.scan.ScanSubmitActivity;

import dagger.MembersInjector;

public final class ScanSubmitActivityInjector implements MembersInjector<ScanSubmitActivity> {
  private final Provider<ReceiptRepository> locationStoreProvider;

  public ScanSubmitActivityInjector(Provider<ReceiptRepository> locationStoreProvider) {
    this.locationStoreProvider = locationStoreProvider;
  }

  @Override
  public void injectMembers(ScanSubmitActivity instance) {
    injectLocationStore(instance, locationStoreProvider.get());
  }

  /**
   * Puts the repository into the activity's db field.
   */
  public static void injectLocationStore(ScanSubmitActivity instance,
      ReceiptRepository locationStore) {
    instance.db = locationStore;
  }
}
