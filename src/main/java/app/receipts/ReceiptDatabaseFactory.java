/*
 * Dagger factory that builds the receipt database through ReceiptModule.buildDatabase using a
 * Context from its provider. The factory caches nothing, so each get() builds the database again.
 */
package app.receipts;

import android.content.Context;

import com.fendanix.android.cashback.data.local.ReceiptDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiptDatabaseFactory implements Factory<ReceiptDatabase> {
   private final Provider<Context> contextProvider;
   private final ReceiptModule module;

   public ReceiptDatabaseFactory(ReceiptModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static ReceiptDatabaseFactory create(ReceiptModule module, Provider<Context> contextProvider) {
      return new ReceiptDatabaseFactory(module, contextProvider);
   }

   public static ReceiptDatabase provideDatabase(ReceiptModule module, Context context) {
      // Throws NullPointerException if buildDatabase returns null, so a failed build fails here
      // and not in a DAO factory.
      return Preconditions.checkNotNullFromProvides(module.buildDatabase(context));
   }

   @Override
   public ReceiptDatabase get() {
      return provideDatabase(this.module, this.contextProvider.get());
   }
}
