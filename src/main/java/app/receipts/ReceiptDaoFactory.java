/*
 * Dagger factory that builds a ReceiptDao on each get(). It takes the database from its provider
 * and passes it to ReceiptModule.provideReceiptDao, and it caches nothing itself.
 */
package app.receipts;

import com.fendanix.android.cashback.data.local.ReceiptDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiptDaoFactory implements Factory<ReceiptDao> {
   private final Provider<ReceiptDatabase> databaseProvider;
   private final ReceiptModule module;

   public ReceiptDaoFactory(ReceiptModule module, Provider<ReceiptDatabase> databaseProvider) {
      this.module = module;
      this.databaseProvider = databaseProvider;
   }

   public static ReceiptDaoFactory create(ReceiptModule module, Provider<ReceiptDatabase> databaseProvider) {
      return new ReceiptDaoFactory(module, databaseProvider);
   }

   public static ReceiptDao provideReceiptDao(ReceiptModule module, ReceiptDatabase database) {
      // Throws NullPointerException if the module returns null, so a missing DAO fails here and
      // not when the DAO is first used.
      return Preconditions.checkNotNullFromProvides(module.provideReceiptDao(database));
   }

   @Override
   public ReceiptDao get() {
      return provideReceiptDao(this.module, this.databaseProvider.get());
   }
}
