/*
 * Dagger factory that builds an ImageDao on each get(). It takes the database from its provider
 * and passes it to ReceiptModule.provideImageDao, and it caches nothing itself.
 */
package app.receipts;

import com.fendanix.android.cashback.data.local.ReceiptDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageDaoFactory implements Factory<ImageDao> {
   private final Provider<ReceiptDatabase> databaseProvider;
   private final ReceiptModule module;

   public ImageDaoFactory(ReceiptModule module, Provider<ReceiptDatabase> databaseProvider) {
      this.module = module;
      this.databaseProvider = databaseProvider;
   }

   public static ImageDaoFactory create(ReceiptModule module, Provider<ReceiptDatabase> databaseProvider) {
      return new ImageDaoFactory(module, databaseProvider);
   }

   public static ImageDao provideImageDao(ReceiptModule module, ReceiptDatabase database) {
      // Throws NullPointerException if the module returns null, so a missing DAO fails here and
      // not at a later call site.
      return Preconditions.checkNotNullFromProvides(module.provideImageDao(database));
   }

   @Override
   public ImageDao get() {
      return provideImageDao(this.module, this.databaseProvider.get());
   }
}
