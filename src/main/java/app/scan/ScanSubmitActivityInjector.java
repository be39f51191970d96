/*
 * Dagger members injector that fills the db field of ScanSubmitActivity with a ReceiptRepository
 * taken from its provider.
 */
package app.scan;

import javax.inject.Provider;

import app.receipts.ReceiptRepository;

import com.fendanix.android.ui.scan.ScanSubmitActivity;

import dagger.MembersInjector;

public final class ScanSubmitActivityInjector implements MembersInjector<ScanSubmitActivity> {
  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  public ScanSubmitActivityInjector(Provider<ReceiptRepository> receiptRepositoryProvider) {
    this.receiptRepositoryProvider = receiptRepositoryProvider;
  }

  @Override
  public void injectMembers(ScanSubmitActivity instance) {
    // The provider is called on every injection, so each injected activity gets whatever instance
    // the provider hands out at that moment.
    injectDb(instance, receiptRepositoryProvider.get());
  }

  /**
   * Puts the repository into the activity's db field.
   */
  public static void injectDb(ScanSubmitActivity instance,
      ReceiptRepository receiptRepository) {
    instance.db = receiptRepository;
  }
}
