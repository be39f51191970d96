/*
 * Moves the database from version 7 to 8 by adding a nullable purchase_by text column to receipt,
 * which existing rows leave NULL.
 */
package app.receipt.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class AddPurchaseByMigration extends Migration {

    /**
     * The one shared instance, since the constructor is private.
     */
    public static final AddPurchaseByMigration INSTANCE = new AddPurchaseByMigration();

    private AddPurchaseByMigration() {
        super(7, 8);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");

        db.execSQL("ALTER TABLE receipt ADD COLUMN purchase_by TEXT DEFAULT NULL");
    }


}
