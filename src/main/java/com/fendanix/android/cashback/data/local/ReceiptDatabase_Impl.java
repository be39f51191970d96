package com.fendanix.android.cashback.data.local;

import androidx.room.InvalidationTracker;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import d1.e_2;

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

/**
 * Schema of three tables. Rows in image_file and url point to receipt._id with ON DELETE CASCADE.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReceiptDatabase_Impl extends ReceiptDatabase {
  private volatile ReceiptDao _receiptDao;

  private volatile ImageDao _imageFileDao;

  private volatile UrlDao _urlDao;

  @Override
  protected SupportSQLiteOpenHelper i(DatabaseConfiguration configuration) {
    // The hash passed here must equal the identity_hash written to room_master_table below, so
    // schema changes must update both.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.b_2(11) {
      @Override
      public void a(SupportSQLiteDatabase _db) {
        // These definitions must match the expected column sets in g(). Otherwise validation fails
        // with an expected/found message.
        _db.E("CREATE TABLE IF NOT EXISTS `receipt` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER, `status` TEXT NOT NULL, `can_commit` INTEGER NOT NULL, `lat` REAL, `lng` REAL, `purchase_by` TEXT, `type` TEXT NOT NULL, `purchase_tag` TEXT)");
        _db.E("CREATE TABLE IF NOT EXISTS `image_file` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `receipt` INTEGER NOT NULL, `file` TEXT, `status` TEXT NOT NULL, FOREIGN KEY(`receipt`) REFERENCES `receipt`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.E("CREATE TABLE IF NOT EXISTS `url` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `receipt` INTEGER NOT NULL, `value` TEXT, `status` TEXT NOT NULL, FOREIGN KEY(`receipt`) REFERENCES `receipt`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.E("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.E("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fce6f05b448478fa0b5696e37de3b767')");
      }

      @Override
      public void b(SupportSQLiteDatabase _db) {
        // Only the three data tables are dropped. room_master_table stays, and the callbacks in h
        // are told afterwards.
        _db.E("DROP TABLE IF EXISTS `receipt`");
        _db.E("DROP TABLE IF EXISTS `image_file`");
        _db.E("DROP TABLE IF EXISTS `url`");
        if (ReceiptDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ReceiptDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ReceiptDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(SupportSQLiteDatabase _db) {
        if (ReceiptDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ReceiptDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ReceiptDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(SupportSQLiteDatabase _db) {
        ReceiptDatabase_Impl.this.a = _db;
        _db.E("PRAGMA foreign_keys = ON");
        ReceiptDatabase_Impl.this.w(_db);
        if (ReceiptDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ReceiptDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ReceiptDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(SupportSQLiteDatabase _db) {
      }

      @Override
      public void f(SupportSQLiteDatabase _db) {
        d1.b_2.a(_db);
      }

      @Override
      public RoomOpenHelper.c_2 g(SupportSQLiteDatabase _db) {
        // Each table's expected description is compared with what is read from the open database.
        // The first mismatch returns failure naming that table, and later tables are not checked.
        final HashMap<String, e_2.a_2> _columnsReceipt = new HashMap<String, e_2.a_2>(9);
        _columnsReceipt.put("_id", new e_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsReceipt.put("server_id", new e_2.a_2("server_id", "INTEGER", false, 0, null, 1));
        _columnsReceipt.put("status", new e_2.a_2("status", "TEXT", true, 0, null, 1));
        _columnsReceipt.put("can_commit", new e_2.a_2("can_commit", "INTEGER", true, 0, null, 1));
        _columnsReceipt.put("lat", new e_2.a_2("lat", "REAL", false, 0, null, 1));
        _columnsReceipt.put("lng", new e_2.a_2("lng", "REAL", false, 0, null, 1));
        _columnsReceipt.put("purchase_by", new e_2.a_2("purchase_by", "TEXT", false, 0, null, 1));
        _columnsReceipt.put("type", new e_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsReceipt.put("purchase_tag", new e_2.a_2("purchase_tag", "TEXT", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysReceipt = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesReceipt = new HashSet<e_2.e_3>(0);
        final e_2 _infoReceipt = new e_2("receipt", _columnsReceipt, _foreignKeysReceipt, _indicesReceipt);
        final e_2 _existingReceipt = e_2.a(_db, "receipt");
        if (!_infoReceipt.equals(_existingReceipt)) {
          return new RoomOpenHelper.c_2(false, "receipt(com.fendanix.android.cashback.data.local.Receipt).\n"
                  + " Expected:\n" + _infoReceipt + "\n"
                  + " Found:\n" + _existingReceipt);
        }
        final HashMap<String, e_2.a_2> _columnsImageFile = new HashMap<String, e_2.a_2>(4);
        _columnsImageFile.put("_id", new e_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsImageFile.put("receipt", new e_2.a_2("receipt", "INTEGER", true, 0, null, 1));
        _columnsImageFile.put("file", new e_2.a_2("file", "TEXT", false, 0, null, 1));
        _columnsImageFile.put("status", new e_2.a_2("status", "TEXT", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysImageFile = new HashSet<e_2.c_2>(1);
        _foreignKeysImageFile.add(new e_2.c_2("receipt", "CASCADE", "NO ACTION", Arrays.asList("receipt"), Arrays.asList("_id")));
        final HashSet<e_2.e_3> _indicesImageFile = new HashSet<e_2.e_3>(0);
        final e_2 _infoImageFile = new e_2("image_file", _columnsImageFile, _foreignKeysImageFile, _indicesImageFile);
        final e_2 _existingImageFile = e_2.a(_db, "image_file");
        if (!_infoImageFile.equals(_existingImageFile)) {
          return new RoomOpenHelper.c_2(false, "image_file(com.fendanix.android.cashback.data.local.ReceiptImage).\n"
                  + " Expected:\n" + _infoImageFile + "\n"
                  + " Found:\n" + _existingImageFile);
        }
        final HashMap<String, e_2.a_2> _columnsUrl = new HashMap<String, e_2.a_2>(4);
        _columnsUrl.put("_id", new e_2.a_2("_id", "INTEGER", true, 1, null, 1));
        _columnsUrl.put("receipt", new e_2.a_2("receipt", "INTEGER", true, 0, null, 1));
        _columnsUrl.put("value", new e_2.a_2("value", "TEXT", false, 0, null, 1));
        _columnsUrl.put("status", new e_2.a_2("status", "TEXT", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysUrl = new HashSet<e_2.c_2>(1);
        _foreignKeysUrl.add(new e_2.c_2("receipt", "CASCADE", "NO ACTION", Arrays.asList("receipt"), Arrays.asList("_id")));
        final HashSet<e_2.e_3> _indicesUrl = new HashSet<e_2.e_3>(0);
        final e_2 _infoUrl = new e_2("url", _columnsUrl, _foreignKeysUrl, _indicesUrl);
        final e_2 _existingUrl = e_2.a(_db, "url");
        if (!_infoUrl.equals(_existingUrl)) {
          return new RoomOpenHelper.c_2(false, "url(com.fendanix.android.cashback.data.local.Url).\n"
                  + " Expected:\n" + _infoUrl + "\n"
                  + " Found:\n" + _existingUrl);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.c_2(true, null);
      }
    }, "fce6f05b448478fa0b5696e37de3b767", "d003f42c4539b3235f8aa782d9fe0588");
    final SupportSQLiteOpenHelper.b_2 _sqliteConfig = SupportSQLiteOpenHelper.b_2.a(configuration.a)
        .d(configuration.b)
        .c(_openCallback)
        .b();
    final SupportSQLiteOpenHelper _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker h() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The three tables are tracked by name. LiveData queries such as observeByReceiptId re-run
    // when one of them changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "receipt","image_file","url");
  }

  @Override
  public void f() {
    super.c();
    final SupportSQLiteDatabase _db = super.n().x0();
    try {
      super.e();
      // Foreign key checks are deferred to commit, so deleting receipt before its child tables
      // cannot fail halfway.
      _db.E("PRAGMA defer_foreign_keys = TRUE");
      _db.E("DELETE FROM `receipt`");
      _db.E("DELETE FROM `image_file`");
      _db.E("DELETE FROM `url`");
      super.D();
    } finally {
      super.j();
      // The cursor is closed at once because only the checkpoint side effect is needed. This and
      // the VACUUM step run even when the delete throws.
      _db.A0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.J0()) {
        _db.E("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    // Maps each DAO interface to the converter list its implementation reports.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ReceiptDao.class, ReceiptDaoImpl.getTypeConverters());
    _typeConvertersMap.put(ImageDao.class, ImageFileDao_Impl.getTypeConverters());
    _typeConvertersMap.put(UrlDao.class, UrlDaoImpl.getTypeConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends c1.a_2>> p() {
    // No auto-migration specs and no auto-migrations are declared.
    final HashSet<Class<? extends c1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends c1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<c1.b_2> k(
      Map<Class<? extends c1.a_2>, c1.a_2> autoMigrationSpecs) {
    return new ArrayList<c1.b_2>();
  }

  @Override
  public ReceiptDao getReceiptDao() {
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
