/*
 * Moves the receipt database from version 6 to 7 by adding nullable lat and lng columns to the
 * receipt table; existing rows read NULL for both.
 */
package app.receipt.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class AddLocationMigration extends Migration {

    public static final AddLocationMigration INSTANCE = new AddLocationMigration();

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");

        db.execSQL("ALTER TABLE receipt ADD COLUMN lat REAL DEFAULT NULL");
        db.execSQL("ALTER TABLE receipt ADD COLUMN lng REAL DEFAULT NULL");
    }

    /**
     * Private, so INSTANCE is the only object; 6 and 7 are the start and end versions.
     */
    private AddLocationMigration() {
        super(6, 7);
    }
}
