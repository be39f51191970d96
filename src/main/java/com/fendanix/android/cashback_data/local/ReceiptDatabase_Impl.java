/*
 * Implements the receipt database on top of Room. It builds the SQLite open helper, whose delegate
 * creates, drops and checks the receipt, image_file and url tables at schema version 10. It also
 * registers those tables with the invalidation tracker, clears them in clearAllTables, and lazily
 * builds one DAO per table. Rows in image_file and url point at receipt._id with ON DELETE
 * CASCADE, and foreign keys are switched on each time a connection opens, so deleting a receipt
 * also deletes its images and URLs.
 */
package com.fendanix.android.cashback_data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class ReceiptDatabase_Impl extends ReceiptDatabase {
    /**
     * Cached DAOs are volatile so that the unlocked first read in each getter sees an instance
     * fully published inside the synchronized block.
     */
    private volatile ReceiptDao _receiptDao;

    private volatile ReceiptImageDao _receiptImageDao;

    private volatile UrlDao _urlDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first string after the delegate is the same identity hash that createAllTables
        // writes into room_master_table; RoomOpenHelper compares the two when the database opens
        // to detect a schema mismatch.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets this run against a file that already has the table. In
                // receipt, server_id, lat, lng and purchase_by may be null, while status,
                // can_commit and type may not.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `receipt` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER, `status` TEXT NOT NULL, `can_commit` INTEGER NOT NULL, `lat` REAL, `lng` REAL, `purchase_by` TEXT, `type` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `image_file` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `receipt` INTEGER NOT NULL, `file` TEXT, `status` TEXT NOT NULL, FOREIGN KEY(`receipt`) REFERENCES `receipt`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `url` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `receipt` INTEGER NOT NULL, `value` TEXT, `status` TEXT NOT NULL, FOREIGN KEY(`receipt`) REFERENCES `receipt`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on row 42 overwrites any hash stored earlier, so the stored
                // value matches this schema after creation.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5c4f49f541fd096b5cc4f1bd0e6683f9\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the three entity tables are dropped; room_master_table stays in place.
                _db.execSQL("DROP TABLE IF EXISTS `receipt`");
                _db.execSQL("DROP TABLE IF EXISTS `image_file`");
                _db.execSQL("DROP TABLE IF EXISTS `url`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Forwards the creation event to each registered callback in list order; a null
                // list means none were registered.
                if (ReceiptDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = ReceiptDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ReceiptDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                ReceiptDatabase_Impl.this.mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                ReceiptDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (ReceiptDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = ReceiptDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ReceiptDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Builds the expected shape of each table and compares it with what TableInfo.read
                // finds in the file. The first mismatch throws with both shapes, so a faulty
                // migration fails when the database opens. In each Column, the third argument
                // marks NOT NULL and the last is the primary-key position: 1 for _id and 0 for
                // every other column.
                final HashMap<String, TableInfo.Column> _columnsReceipt = new HashMap<String, TableInfo.Column>(8);
                _columnsReceipt.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
                _columnsReceipt.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0));
                _columnsReceipt.put("status", new TableInfo.Column("status", "TEXT", true, 0));
                _columnsReceipt.put("can_commit", new TableInfo.Column("can_commit", "INTEGER", true, 0));
                _columnsReceipt.put("lat", new TableInfo.Column("lat", "REAL", false, 0));
                _columnsReceipt.put("lng", new TableInfo.Column("lng", "REAL", false, 0));
                _columnsReceipt.put("purchase_by", new TableInfo.Column("purchase_by", "TEXT", false, 0));
                _columnsReceipt.put("type", new TableInfo.Column("type", "TEXT", true, 0));
                // Empty sets mean receipt is expected to have no foreign keys and no indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysReceipt = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesReceipt = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoReceipt = new TableInfo("receipt", _columnsReceipt, _foreignKeysReceipt, _indicesReceipt);
                final TableInfo _existingReceipt = TableInfo.read(_db, "receipt");
                if (!_infoReceipt.equals(_existingReceipt)) {
                    throw new IllegalStateException("Migration didn't properly handle receipt(com.fendanix.android.cashback_data.local.Receipt).\n"
                            + " Expected:\n" + _infoReceipt + "\n"
                            + " Found:\n" + _existingReceipt);
                }
                final HashMap<String, TableInfo.Column> _columnsImageFile = new HashMap<String, TableInfo.Column>(4);
                _columnsImageFile.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
                _columnsImageFile.put("receipt", new TableInfo.Column("receipt", "INTEGER", true, 0));
                _columnsImageFile.put("file", new TableInfo.Column("file", "TEXT", false, 0));
                _columnsImageFile.put("status", new TableInfo.Column("status", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysImageFile = new HashSet<TableInfo.ForeignKey>(1);
                // Argument order is referenced table, ON DELETE, ON UPDATE, local columns,
                // referenced columns, matching the CREATE statement for image_file.
                _foreignKeysImageFile.add(new TableInfo.ForeignKey("receipt", "CASCADE", "NO ACTION",Arrays.asList("receipt"), Arrays.asList("_id")));
                final HashSet<TableInfo.Index> _indicesImageFile = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoImageFile = new TableInfo("image_file", _columnsImageFile, _foreignKeysImageFile, _indicesImageFile);
                final TableInfo _existingImageFile = TableInfo.read(_db, "image_file");
                if (!_infoImageFile.equals(_existingImageFile)) {
                    throw new IllegalStateException("Migration didn't properly handle image_file(com.fendanix.android.cashback_data.local.ReceiptImage).\n"
                            + " Expected:\n" + _infoImageFile + "\n"
                            + " Found:\n" + _existingImageFile);
                }
                // url is checked like image_file, with a value column in place of file.
                final HashMap<String, TableInfo.Column> _columnsUrl = new HashMap<String, TableInfo.Column>(4);
                _columnsUrl.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
                _columnsUrl.put("receipt", new TableInfo.Column("receipt", "INTEGER", true, 0));
                _columnsUrl.put("value", new TableInfo.Column("value", "TEXT", false, 0));
                _columnsUrl.put("status", new TableInfo.Column("status", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUrl = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysUrl.add(new TableInfo.ForeignKey("receipt", "CASCADE", "NO ACTION",Arrays.asList("receipt"), Arrays.asList("_id")));
                final HashSet<TableInfo.Index> _indicesUrl = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUrl = new TableInfo("url", _columnsUrl, _foreignKeysUrl, _indicesUrl);
                final TableInfo _existingUrl = TableInfo.read(_db, "url");
                if (!_infoUrl.equals(_existingUrl)) {
                    throw new IllegalStateException("Migration didn't properly handle url(com.fendanix.android.cashback_data.local.Url).\n"
                            + " Expected:\n" + _infoUrl + "\n"
                            + " Found:\n" + _existingUrl);
                }
            }
        }, "5c4f49f541fd096b5cc4f1bd0e6683f9", "7291bec6adc3b00c488f54d3979e8afc");
        // The file name and the SQLite implementation both come from the caller's configuration,
        // and _openCallback supplies create, open and migration handling.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Lists the tables whose writes notify observers; it names the same three tables that
        // createAllTables creates.
        return new InvalidationTracker(this, "receipt","image_file","url");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since the deletes, checkpoint and VACUUM below block on disk
        // I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // receipt is emptied before its child tables. With checks deferred or disabled, the
            // dangling references this leaves in image_file and url don't fail, and all three
            // tables are empty by commit.
            _db.execSQL("DELETE FROM `receipt`");
            _db.execSQL("DELETE FROM `image_file`");
            _db.execSQL("DELETE FROM `url`");
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction, rolling it back if setTransactionSuccessful was not reached.
            // On older versions it then turns foreign keys back on, even when a delete throws.
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // A full WAL checkpoint first copies logged pages back into the main file. VACUUM
            // cannot run inside a transaction, so it is skipped while one is still open on this
            // connection.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ReceiptDao getReceiptDao() {
        // Double-checked lazy creation: once the DAO is set, the fast path returns without
        // locking. The second null check inside the lock stops a race. For example, if threads A
        // and B both see null, A builds and stores the DAO, and B then finds it set and returns
        // A's instance.
        if (_receiptDao != null) {
            return _receiptDao;
        } else {
            synchronized(this) {
                if(_receiptDao == null) {
                    _receiptDao = new ReceiptDaoImpl(this);
                }
                return _receiptDao;
            }
        }
    }

    @Override
    public ReceiptImageDao getReceiptImageDao() {
        // Same double-checked creation as getReceiptDao, for the image DAO.
        if (_receiptImageDao != null) {
            return _receiptImageDao;
        } else {
            synchronized(this) {
                if(_receiptImageDao == null) {
                    _receiptImageDao = new ReceiptImageDaoImpl(this);
                }
                return _receiptImageDao;
            }
        }
    }

    @Override
    public UrlDao getUrlDao() {
        // Same double-checked creation as getReceiptDao, for the URL DAO.
        if (_urlDao != null) {
            return _urlDao;
        } else {
            synchronized(this) {
                if(_urlDao == null) {
                    _urlDao = new UrlDaoImpl(this);
                }
                return _urlDao;
            }
        }
    }
}
