/*
 * Moves the database from version 10 to 11 by adding a nullable purchase_tag text column to
 * receipt, which existing rows leave NULL.
 */
package app.receipt.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class AddPurchaseTagMigration extends Migration {

    public static final AddPurchaseTagMigration INSTANCE = new AddPurchaseTagMigration();

    private AddPurchaseTagMigration() {
        // Room picks migrations by these start and end numbers.
        super(10, 11);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");

        db.execSQL("ALTER TABLE receipt ADD COLUMN purchase_tag TEXT DEFAULT NULL");
    }
}
