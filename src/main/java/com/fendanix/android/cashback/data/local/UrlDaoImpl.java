/*
 * Stores URL rows in the url table, each linked to a receipt id, and watches them per receipt. An
 * insert writes a whole row, updateStatus changes only its status, and observeUrls emits every row
 * whose receipt column matches, again after each write to the url table. Status goes through the
 * same kind of converter the receipt DAO uses, so the stored text follows the same format.
 */
package com.fendanix.android.cashback.data.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.receipts.ReceiptStatus;
import app.receipts.ReceiptUrl;
import app.receipts.UrlDao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UrlDao against one RoomDatabase, with the insert adapter and the status update
 * statement built once in the constructor.
 */
@SuppressWarnings("unchecked")
public final class UrlDaoImpl implements UrlDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ReceiptUrl> insertionAdapter;

  /**
   * Writes status on insert and update, and turns it back on read. A null result is stored as
   * NULL.
   */
  private final PathConverter.StatusTypeToken statusConverter = new PathConverter.StatusTypeToken();

  private final SharedSQLiteStatement updateStatusStatement;

  public UrlDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ReceiptUrl>(__db) {
      // An _id of 0 is stored as NULL so that SQLite assigns a new row id.
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `url` (`_id`,`receipt`,`value`,`status`) VALUES (nullif(?, 0),?,?,?)";
      }

      // Indices 1 to 4 follow the column list in createQuery(). The url field is written to the column named
      // value.
      @Override
      protected void bind(SupportSQLiteStatement statement, ReceiptUrl value) {
        statement.bindLong(1, value.getId());
        // The receipt id is bound as a primitive long, so a URL row always carries some receipt
        // value, never NULL.
        statement.bindLong(2, value.getReceiptId());
        if (value.getValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getValue());
        }
        final String _tmp = statusConverter.toDbValue(value.getStatus());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }
    };
    this.updateStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE url SET status = ? WHERE _id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the id reported by insertAndReturnId. An id of 0 gets a fresh row id. A conflicting id
   * throws because of OR ABORT, and the transaction is rolled back.
   */
  @Override
  public long insert(final ReceiptUrl url) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(url);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Sets the status of the URL row with this _id with no guard on its current value, unlike the
   * receipt DAO's updateReceiptStatus. An unknown id changes nothing.
   */
  @Override
  public void updateStatus(final long id, final ReceiptStatus status) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
    int _argIndex = 1;
    final String _tmp = statusConverter.toDbValue(status);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      updateStatusStatement.release(_stmt);
    }
  }

  /**
   * id is a receipt id, matched against the receipt column rather than _id. The list is empty when
   * that receipt has no URLs, and it is re-queried after any change to the url table.
   */
  @Override
  public LiveData<List<ReceiptUrl>> observeUrls(final long id) {
    final String _sql = "SELECT * FROM url WHERE receipt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return database.getInvalidationTracker().createLiveData(new String[]{"url"}, false, new Callable<List<ReceiptUrl>>() {
      @Override
      public List<ReceiptUrl> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          // The column value is read back into the url argument of ReceiptUrl, so its name must
          // stay in step with the insert.
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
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

      // The bound query is shared by every re-run of the Callable and goes back to the pool only
      // when the Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports no converter classes, because this DAO creates its status converter itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
