/*
 * Steps the database from version 9 to 10 without changing its schema, so Room has a path across
 * that step.
 */
package app.receipt.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyMigration extends Migration {

    public static final EmptyMigration INSTANCE = new EmptyMigration();

    private EmptyMigration() {
        super(9, 10);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Only the null check runs; no SQL is executed.
        Intrinsics.checkNotNullParameter(database, "database");

    }
}
