package com.fendanix.android.cashback.data.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.receipts.ImageDao;
import app.receipts.ReceiptImage;
import app.receipts.ReceiptStatus;

/**
 * Image rows for a receipt. Statuses go through StatusTypeToken and paths through PathConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageFileDao_Impl implements ImageDao {
  private final PathConverter pathConverter = new PathConverter();

  private final PathConverter.StatusTypeToken statusConverter = new PathConverter.StatusTypeToken();

  private final RoomDatabase database;

  private final EntityInsertionAdapter<ReceiptImage> insertionAdapter;

  private final SharedSQLiteStatement updateStatement;

  public ImageFileDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ReceiptImage>(database) {
      @Override
      protected void i(SupportSQLiteStatement statement, ReceiptImage entity) {
        // The SQL wraps this in nullif(?, 0), so id 0 is stored as NULL and AUTOINCREMENT picks
        // the next _id. Any other id is used as given, and a duplicate aborts the insert.
        statement.s0(1, entity.getId());
        statement.s0(2, entity.getReceiptId());
        final File __value = entity.getFile();
        String __fileStr = null;
        __fileStr = pathConverter.toPathString(__value);
        if (__fileStr == null) {
          statement.G0(3);
        } else {
          statement.l0(3, __fileStr);
        }
        final ReceiptStatus __status = entity.getStatus();
        String _tmp = null;
        // The status column is NOT NULL, so a status that converts to null makes the insert fail.
        _tmp = statusConverter.fromEnum(__status);
        if (_tmp == null) {
          statement.G0(4);
        } else {
          statement.l0(4, _tmp);
        }
      }

      @Override
      protected String e() {
        return "INSERT OR ABORT INTO `image_file` (`_id`,`receipt`,`file`,`status`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.updateStatement = new SharedSQLiteStatement(database) {
      @Override
      public String e() {
        final String _query = "UPDATE image_file SET status = ? WHERE _id = ? ";
        return _query;
      }
    };
  }

  @Override
  public long insert(ReceiptImage image) {
    database.d();
    database.e();
    try {
      long _result = insertionAdapter.k(image);
      database.D();
      return _result;
    } finally {
      database.j();
    }
  }

  @Override
  public LiveData<List<ReceiptImage>> observeByReceiptId(long receiptId) {
    // The LiveData re-queries whenever image_file changes, not only when rows for this receipt
    // change.
    final String _sql = "SELECT * FROM image_file WHERE receipt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, 1);
    int _argIndex = 1;
    _statement.s0(_argIndex, receiptId);
    return database.m().e(new String[]{"image_file"}, false, new Callable<List<ReceiptImage>>() {
      @Override
      public List<ReceiptImage> call() throws Exception {
        final Cursor _cursor = d1.b_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = d1.a_2.e(_cursor, "_id");
          final int _cursorIndexOfReceipt = d1.a_2.e(_cursor, "receipt");
          final int _cursorIndexOfFile = d1.a_2.e(_cursor, "file");
          final int _cursorIndexOfStatus = d1.a_2.e(_cursor, "status");
          final List<ReceiptImage> _result = new ArrayList<ReceiptImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReceiptImage _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpReceiptId;
            _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceipt);
            final File _tmpFile;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFile);
            }
            // A NULL file column reaches toFile as null.
            _tmpFile = pathConverter.toFile(_tmp);
            final ReceiptStatus _tmpStatus;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = statusConverter.toEnum(_tmp_1);
            _item = new ReceiptImage(_tmpId,_tmpReceiptId,_tmpFile,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The prepared statement is released only when this callable is finalized, since it is
        // reused for every re-query.
        _statement.release();
      }
    });
  }

  @Override
  public void updateStatus(long id, ReceiptStatus status) {
    database.d();
    final SupportSQLiteStatement _stmt = updateStatement.b();
    int _argIndex = 1;
    String _tmp = null;
    _tmp = statusConverter.fromEnum(status);
    if (_tmp == null) {
      _stmt.G0(_argIndex);
    } else {
      _stmt.l0(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.s0(_argIndex, id);
    try {
      database.e();
      try {
        _stmt.H();
        database.D();
      } finally {
        database.j();
      }
    } finally {
      // The statement goes back to updateStatement even when execution throws.
      updateStatement.h(_stmt);
    }
  }

  @Override
  public void deleteByIds(List<Long> ids) {
    database.d();
    StringBuilder _stringBuilder = d1.d_2.b();
    _stringBuilder.append("UPDATE image_file SET status = 'ERROR' WHERE _id IN (");
    d1.d_2.a(_stringBuilder, ids.size());
    _stringBuilder.append(") AND status != 'SUCCESS'");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.g(_sql);
    int _argIndex = 1;
    // Ids are bound in list order from index 1. A null element binds NULL, which matches no _id.
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.G0(_argIndex);
      } else {
        _stmt.s0(_argIndex, _item);
      }
      _argIndex++;
    }
    database.e();
    try {
      _stmt.H();
      database.D();
    } finally {
      database.j();
    }
  }

  public static List<Class<?>> getTypeConverters() {
    // This DAO declares no type converters of its own; conversions use the fields above.
    return Collections.emptyList();
  }
}
