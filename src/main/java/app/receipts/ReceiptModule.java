/*
 * Supplies the Room database and its three DAOs for dependency injection. buildDatabase opens a
 * fixed database file with its schema migrations registered. The provide methods only hand back
 * DAOs from a database they are given, so a database must be built first.
 */
package app.receipts;

import android.content.Context;

import androidx.room.Room;

import app.receipt.migrations.AddLocationMigration;
import app.receipt.migrations.AddPurchaseByMigration;
import app.receipt.migrations.AddPurchaseTagMigration;
import app.receipt.migrations.EmptyMigration;
import app.receipt.migrations.RebuildReceiptTableMigration;

import com.fendanix.android.cashback.data.local.ReceiptDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptModule {
   public final ReceiptDatabase buildDatabase(Context context) {
      // allowMainThreadQueries stops synchronous DAO calls such as getAllReceipts from throwing on
      // the UI thread, but those calls still block that thread while they run.
      Intrinsics.checkNotNullParameter(context, "context");
      // Room picks migrations by their start and end versions, so the order of these calls does
      // not set the order they run in. Renaming "fendanix.db" opens a different file.
      return (ReceiptDatabase) Room.databaseBuilder(context, ReceiptDatabase.class, "fendanix.db").allowMainThreadQueries()
            .addMigrations(AddLocationMigration.INSTANCE)
            .addMigrations(AddPurchaseByMigration.INSTANCE)
            .addMigrations(RebuildReceiptTableMigration.INSTANCE)
            .addMigrations(EmptyMigration.INSTANCE)
            .addMigrations(AddPurchaseTagMigration.INSTANCE)
            .build();
   }

   public final ImageDao provideImageDao(ReceiptDatabase db) {
      Intrinsics.checkNotNullParameter(db, "db");
      // The ImageDao comes from the database's getImageFileDao. The parameter check throws before
      // that call if db is null.
      return db.getImageFileDao();
   }

   public final ReceiptDao provideReceiptDao(ReceiptDatabase db) {
      Intrinsics.checkNotNullParameter(db, "db");
      return db.getReceiptDao();
   }

   public final UrlDao provideUrlDao(ReceiptDatabase db) {
      Intrinsics.checkNotNullParameter(db, "db");
      return db.getUrlDao();
   }
}
