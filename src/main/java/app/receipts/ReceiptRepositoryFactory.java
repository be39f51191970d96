/*
 * Dagger factory that creates a new ReceiptRepository on each get(). It pulls the database and the
 * three DAOs from their providers in constructor order. newInstance builds the same object from
 * plain values instead of providers.
 */
package app.receipts;

import com.fendanix.android.cashback.data.local.ReceiptDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptRepositoryFactory implements Factory<ReceiptRepository> {
   private final Provider<ImageDao> imageDaoProvider;
   private final Provider<ReceiptDatabase> databaseProvider;
   private final Provider<ReceiptDao> receiptDaoProvider;
   private final Provider<UrlDao> urlDaoProvider;

   public ReceiptRepositoryFactory(Provider<ReceiptDatabase> databaseProvider, Provider<ReceiptDao> receiptDaoProvider, Provider<ImageDao> imageDaoProvider, Provider<UrlDao> urlDaoProvider) {
      this.databaseProvider = databaseProvider;
      this.receiptDaoProvider = receiptDaoProvider;
      this.imageDaoProvider = imageDaoProvider;
      this.urlDaoProvider = urlDaoProvider;
   }

   public static ReceiptRepositoryFactory create(Provider<ReceiptDatabase> databaseProvider, Provider<ReceiptDao> receiptDaoProvider, Provider<ImageDao> imageDaoProvider, Provider<UrlDao> urlDaoProvider) {
      return new ReceiptRepositoryFactory(databaseProvider, receiptDaoProvider, imageDaoProvider, urlDaoProvider);
   }

   public static ReceiptRepository newInstance(ReceiptDatabase database, ReceiptDao receiptDao, ImageDao imageDao, UrlDao urlDao) {
      // Unlike the DAO factories, there is no Preconditions check here. The repository constructor
      // itself throws NullPointerException for any null argument.
      return new ReceiptRepository(database, receiptDao, imageDao, urlDao);
   }

   @Override
   public ReceiptRepository get() {
      // Each provider is asked once per get(), so instances are shared only if the providers
      // themselves return cached ones.
      return newInstance(this.databaseProvider.get(), this.receiptDaoProvider.get(), this.imageDaoProvider.get(), this.urlDaoProvider.get());
   }
}
