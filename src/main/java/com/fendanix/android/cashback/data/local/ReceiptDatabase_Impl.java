/*
 * Room implementation of ReceiptDatabase for schema version 11, with three tables: receipt,
 * image_file and url. Rows in image_file and url reference a receipt and are deleted along with
 * it. createOpenHelper wraps the create, drop, open, migrate and validation steps in a
 * RoomOpenHelper delegate that the open helper uses whenever the file is opened. The invalidation
 * tracker watches the same three tables so that LiveData queries refresh. DAO instances are
 * created lazily, one per database, and clearAllTables empties every table in one transaction.
 */
package com.fendanix.android.cashback.data.local;

import androidx.room.InvalidationTracker;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.receipts.ImageDao;
import app.receipts.ReceiptDao;
import app.receipts.UrlDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReceiptDatabase_Impl extends ReceiptDatabase {
  // Cached DAO instances. They are volatile so the unlocked null check in each getter sees a fully
  // built DAO.
  private volatile ReceiptDao _receiptDao;

  private volatile ImageDao _imageFileDao;

  private volatile UrlDao _urlDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 11 is the schema version that Room compares with the file's version to decide whether to
    // migrate. The first hash string after the delegate is the identity hash, which must equal the
    // value createAllTables stores in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These definitions must match the expected column sets in onValidateSchema(). Otherwise validation fails
        // with an expected/found message.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `receipt` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER, `status` TEXT NOT NULL, `can_commit` INTEGER NOT NULL, `lat` REAL, `lng` REAL, `purchase_by` TEXT, `type` TEXT NOT NULL, `purchase_tag` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image_file` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `receipt` INTEGER NOT NULL, `file` TEXT, `status` TEXT NOT NULL, FOREIGN KEY(`receipt`) REFERENCES `receipt`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `url` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `receipt` INTEGER NOT NULL, `value` TEXT, `status` TEXT NOT NULL, FOREIGN KEY(`receipt`) REFERENCES `receipt`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // room_master_table keeps a single row, with id 42, holding the identity hash. INSERT OR
        // REPLACE overwrites that row rather than adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fce6f05b448478fa0b5696e37de3b767')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three data tables are dropped. room_master_table stays, and the callbacks in mCallbacks
        // are told afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `receipt`");
        // IF EXISTS lets each drop succeed when the table is already missing.
        _db.execSQL("DROP TABLE IF EXISTS `image_file`");
        _db.execSQL("DROP TABLE IF EXISTS `url`");
        if (ReceiptDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ReceiptDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ReceiptDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (ReceiptDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ReceiptDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ReceiptDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened connection first, so the database object holds a handle before the
        // invalidation tracker is set up below.
        ReceiptDatabase_Impl.this.mDatabase = _db;
        // SQLite turns foreign key enforcement off by default and sets it per connection, so it is
        // switched on at every open. Without it, the ON DELETE CASCADE rules on image_file and url
        // would not run.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection before the registered callbacks are told of
        // the open.
        ReceiptDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (ReceiptDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ReceiptDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ReceiptDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text sync triggers Room created, before the migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, declared type, not-null flag, position in the primary key (1
        // for _id, 0 for the rest), default value, and how it was defined. The map capacity of 9
        // matches the nine receipt columns.
        final HashMap<String, TableInfo.Column> _columnsReceipt = new HashMap<String, TableInfo.Column>(9);
        _columnsReceipt.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsReceipt.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0, null, 1));
        _columnsReceipt.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsReceipt.put("can_commit", new TableInfo.Column("can_commit", "INTEGER", true, 0, null, 1));
        _columnsReceipt.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, 1));
        _columnsReceipt.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, 1));
        _columnsReceipt.put("purchase_by", new TableInfo.Column("purchase_by", "TEXT", false, 0, null, 1));
        _columnsReceipt.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsReceipt.put("purchase_tag", new TableInfo.Column("purchase_tag", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceipt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReceipt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReceipt = new TableInfo("receipt", _columnsReceipt, _foreignKeysReceipt, _indicesReceipt);
        final TableInfo _existingReceipt = TableInfo.read(_db, "receipt");
        // TableInfo.read describes the live table in the file. Any difference in columns, foreign
        // keys or indices fails validation with both descriptions in the message, and the later
        // tables are not checked.
        if (!_infoReceipt.equals(_existingReceipt)) {
          return new RoomOpenHelper.ValidationResult(false, "receipt(com.fendanix.android.cashback.data.local.Receipt).\n"
                  + " Expected:\n" + _infoReceipt + "\n"
                  + " Found:\n" + _existingReceipt);
        }
        final HashMap<String, TableInfo.Column> _columnsImageFile = new HashMap<String, TableInfo.Column>(4);
        _columnsImageFile.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsImageFile.put("receipt", new TableInfo.Column("receipt", "INTEGER", true, 0, null, 1));
        _columnsImageFile.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, 1));
        _columnsImageFile.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageFile = new HashSet<TableInfo.ForeignKey>(1);
        // Describes the receipt column referencing receipt._id with ON DELETE CASCADE and ON
        // UPDATE NO ACTION, matching the FOREIGN KEY clause in createAllTables.
        _foreignKeysImageFile.add(new TableInfo.ForeignKey("receipt", "CASCADE", "NO ACTION", Arrays.asList("receipt"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesImageFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageFile = new TableInfo("image_file", _columnsImageFile, _foreignKeysImageFile, _indicesImageFile);
        final TableInfo _existingImageFile = TableInfo.read(_db, "image_file");
        if (!_infoImageFile.equals(_existingImageFile)) {
          return new RoomOpenHelper.ValidationResult(false, "image_file(com.fendanix.android.cashback.data.local.ReceiptImage).\n"
                  + " Expected:\n" + _infoImageFile + "\n"
                  + " Found:\n" + _existingImageFile);
        }
        final HashMap<String, TableInfo.Column> _columnsUrl = new HashMap<String, TableInfo.Column>(4);
        _columnsUrl.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsUrl.put("receipt", new TableInfo.Column("receipt", "INTEGER", true, 0, null, 1));
        _columnsUrl.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
        _columnsUrl.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUrl = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUrl.add(new TableInfo.ForeignKey("receipt", "CASCADE", "NO ACTION", Arrays.asList("receipt"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesUrl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUrl = new TableInfo("url", _columnsUrl, _foreignKeysUrl, _indicesUrl);
        final TableInfo _existingUrl = TableInfo.read(_db, "url");
        if (!_infoUrl.equals(_existingUrl)) {
          return new RoomOpenHelper.ValidationResult(false, "url(com.fendanix.android.cashback.data.local.Url).\n"
                  + " Expected:\n" + _infoUrl + "\n"
                  + " Found:\n" + _existingUrl);
        }
        // Reached only when all three tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fce6f05b448478fa0b5696e37de3b767", "d003f42c4539b3235f8aa782d9fe0588");
    // The helper is built from the configuration's name and the callback above, then created by
    // the configured factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so only the three
    // named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "receipt","image_file","url");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes and VACUUM below block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key checks to commit, so deleting receipt before its child tables does not
      // trip a constraint partway through the transaction.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `receipt`");
      _db.execSQL("DELETE FROM `image_file`");
      _db.execSQL("DELETE FROM `url`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the logged pages back into the
      // main file. The query's cursor is closed at once, since only its side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped when this call is made
      // while an outer transaction is still open on the connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs supplied from
    // outside; ImageFileDao_Impl contributes an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ReceiptDao.class, ReceiptDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ImageDao.class, ImageFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UrlDao.class, UrlDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto migrations exist, so this method and getAutoMigrations both
    // return empty collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public ReceiptDao getReceiptDao() {
    // Double-checked creation: the unlocked read serves the common case, and the locked second
    // check makes two racing threads share one DAO instance. The other two getters follow the same
    // pattern.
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
  public ImageDao getImageFileDao() {
    if (_imageFileDao != null) {
      return _imageFileDao;
    } else {
      synchronized(this) {
        if(_imageFileDao == null) {
          _imageFileDao = new ImageFileDao_Impl(this);
        }
        return _imageFileDao;
      }
    }
  }

  @Override
  public UrlDao getUrlDao() {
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
