package com.fendanix.android.cashback.data.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.receipts.ReceiptStatus;
import app.receipts.ReceiptUrl;
import app.receipts.UrlDao;

import b1.EntityInsertionAdapter;
import b1.RoomDatabase;
import b1.RoomSQLiteQuery;
import b1.SharedSQLiteStatement;

import d1.CursorUtil;
import d1.DBUtil;

import f1.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the `url` table, where each row points at a receipt through its receipt column. It uses
 * the same status converter as ReceiptDaoImpl, so the stored status text is the same in both
 * tables.
 */
@SuppressWarnings("unchecked")
public final class UrlDaoImpl implements UrlDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ReceiptUrl> insertionAdapter;

  private final PathConverter.StatusTypeToken statusConverter = new PathConverter.StatusTypeToken();

  private final SharedSQLiteStatement updateStatusStatement;

  public UrlDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ReceiptUrl>(__db) {
      // An _id of 0 is stored as NULL so that SQLite assigns a new row id.
      @Override
      protected String e() {
        // Only _id goes through nullif. A receipt id of 0 is stored as 0, not as NULL. OR ABORT
        // fails on an existing _id rather than replacing that row.
        return "INSERT OR ABORT INTO `url` (`_id`,`receipt`,`value`,`status`) VALUES (nullif(?, 0),?,?,?)";
      }

      // Indices 1 to 4 follow the column list in e(). The url field is written to the column named
      // value.
      @Override
      protected void i(SupportSQLiteStatement statement, ReceiptUrl value) {
        statement.s0(1, value.getId());
        // receiptId is a primitive, so the receipt column is always bound to a number and never
        // NULL.
        statement.s0(2, value.getReceiptId());
        if (value.getUrl() == null) {
          statement.G0(3);
        } else {
          statement.l0(3, value.getUrl());
        }
        final String _tmp = statusConverter.toDbValue(value.getStatus());
        if (_tmp == null) {
          statement.G0(4);
        } else {
          statement.l0(4, _tmp);
        }
      }
    };
    this.updateStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String e() {
        final String _query = "UPDATE url SET status = ? WHERE _id = ?";
        return _query;
      }
    };
  }

  /**
   * This has no SUCCESS guard, unlike ReceiptDaoImpl.updateReceiptStatus. Any status is
   * overwritten, and an id with no row updates nothing.
   */
  @Override
  public void updateStatus(final long id, final ReceiptStatus status) {
    database.d();
    final SupportSQLiteStatement _stmt = updateStatusStatement.b();
    int _argIndex = 1;
    final String _tmp = statusConverter.toDbValue(status);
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
      updateStatusStatement.h(_stmt);
    }
  }

  /**
   * The id here is the receipt's _id, not a url _id. The query has no ORDER BY, so row order is
   * not fixed. A receipt with no urls gives an empty list.
   */
  @Override
  public LiveData<List<ReceiptUrl>> observeUrls(final long id) {
    final String _sql = "SELECT * FROM url WHERE receipt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, 1);
    int _argIndex = 1;
    _statement.s0(_argIndex, id);
    return database.m().e(new String[]{"url"}, false, new Callable<List<ReceiptUrl>>() {
      @Override
      public List<ReceiptUrl> call() throws Exception {
        final Cursor _cursor = DBUtil.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.e(_cursor, "_id");
          final int _cursorIndexOfReceiptId = CursorUtil.e(_cursor, "receipt");
          // The value column maps to the url field, matching the column name used at insert.
          final int _cursorIndexOfUrl = CursorUtil.e(_cursor, "value");
          final int _cursorIndexOfStatus = CursorUtil.e(_cursor, "status");
          final List<ReceiptUrl> _result = new ArrayList<ReceiptUrl>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReceiptUrl _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpReceiptId;
            _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final ReceiptStatus _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = statusConverter.fromDbValue(_tmp);
            _item = new ReceiptUrl(_tmpId,_tmpReceiptId,_tmpUrl,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
