/*
 * Moves the database from version 8 to 9 by rebuilding receipt with a required type column and
 * adding a url table linked to receipts. The old table is renamed, a new one created, every row
 * copied across with type set to 'SNAP', the old table dropped, and url created last. The steps
 * depend on this order: the new table needs the name freed first, and the copy needs the old rows
 * still present.
 */
package app.receipt.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class RebuildReceiptTableMigration extends Migration {

    public static final RebuildReceiptTableMigration INSTANCE = new RebuildReceiptTableMigration();

    private RebuildReceiptTableMigration() {
        super(8, 9);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");

        // Renaming keeps the rows while freeing the receipt name for the new definition.
        db.execSQL("ALTER TABLE receipt RENAME TO receipt_temp;");

        // SQLite cannot add a NOT NULL column without a default through ALTER TABLE, so type comes
        // in with the new table.
        db.execSQL(""
                + "CREATE TABLE receipt (\n"
                + "\t_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n"
                + "\tserver_id INTEGER NULL DEFAULT NULL,\n"
                + "\tstatus TEXT NOT NULL,\n"
                + "\tcan_commit INTEGER NOT NULL DEFAULT 0,\n"
                + "\tlat REAL NULL DEFAULT NULL,\n"
                + "\tlng REAL NULL DEFAULT NULL,\n"
                + "\tpurchase_by TEXT NULL DEFAULT NULL,\n"
                + "\ttype TEXT NOT NULL\n"
                + ")");
        // No column list is given, so the selected values must follow the new table's column
        // order; the constant fills type for every copied row.
        db.execSQL("INSERT INTO receipt "
                + "SELECT _id,server_id,status,can_commit,lat,lng,purchase_by,'SNAP' "
                + "FROM receipt_temp;");

        db.execSQL("DROP TABLE receipt_temp;");

        // Deleting a receipt removes its url rows through the cascade, which SQLite applies only
        // when foreign keys are enabled on the connection.
        db.execSQL(""
                + "CREATE TABLE url (\n"
                + "\t_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n"
                + "\treceipt INTEGER NOT NULL,\n"
                + "\tvalue TEXT,\n"
                + "\tstatus TEXT NOT NULL,\n"
                + "\tFOREIGN KEY (receipt) REFERENCES receipt(_id)  ON DELETE CASCADE\n"
                + ")");
    }
}
