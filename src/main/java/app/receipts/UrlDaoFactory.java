/*
 * Dagger factory that builds a UrlDao on each get(). It takes the database from its provider and
 * passes it to ReceiptModule.provideUrlDao, and it caches nothing itself.
 */
package app.receipts;

import com.fendanix.android.cashback.data.local.ReceiptDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UrlDaoFactory implements Factory<UrlDao> {
   private final Provider<ReceiptDatabase> databaseProvider;
   private final ReceiptModule module;

   public UrlDaoFactory(ReceiptModule module, Provider<ReceiptDatabase> databaseProvider) {
      this.module = module;
      this.databaseProvider = databaseProvider;
   }

   public static UrlDaoFactory create(ReceiptModule module, Provider<ReceiptDatabase> databaseProvider) {
      return new UrlDaoFactory(module, databaseProvider);
   }

   public static UrlDao provideUrlDao(ReceiptModule module, ReceiptDatabase database) {
      // Throws NullPointerException if the module returns null, so a missing DAO fails here and
      // not at first use.
      return Preconditions.checkNotNullFromProvides(module.provideUrlDao(database));
   }

   @Override
   public UrlDao get() {
      return provideUrlDao(this.module, this.databaseProvider.get());
   }
}
