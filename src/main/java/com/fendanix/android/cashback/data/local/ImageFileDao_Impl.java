/*
 * Room DAO implementation for the image_file table. It inserts receipt images, observes all images
 * of one receipt as LiveData, sets the status of one row, and marks a batch of rows as failed.
 * File values are stored as absolute path strings through PathConverter, and statuses as strings
 * through StatusTypeToken, converting both ways on write and read. Each write first asserts that
 * no suspending transaction is active, then runs in its own transaction. The insert and update
 * statements are prepared once in the constructor and reused.
 */
package com.fendanix.android.cashback.data.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.receipts.ImageDao;
import app.receipts.ReceiptImage;
import app.receipts.ReceiptStatus;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageFileDao_Impl implements ImageDao {
  private final PathConverter pathConverter = new PathConverter();

  private final PathConverter.StatusTypeToken statusConverter = new PathConverter.StatusTypeToken();

  private final RoomDatabase database;

  // Binds the four values in the order of createQuery's placeholders: id, receipt id, file path,
  // status.
  private final EntityInsertionAdapter<ReceiptImage> insertionAdapter;

  // A shared statement, compiled once and reused. updateStatus must release it after each use so
  // the next caller can acquire it.
  private final SharedSQLiteStatement updateStatement;

  public ImageFileDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ReceiptImage>(database) {
      @Override
      protected void bind(SupportSQLiteStatement statement, ReceiptImage entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getReceiptId());
        final File __value = entity.getFile();
        String __fileStr = null;
        __fileStr = pathConverter.toPathString(__value);
        // A null path string binds SQL NULL, which the nullable file column accepts.
        if (__fileStr == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, __fileStr);
        }
        final ReceiptStatus __status = entity.getStatus();
        String _tmp = null;
        _tmp = statusConverter.toDbValue(__status);
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next autoincrement id. For
        // example, an image with id 0 gets a fresh id, while id 7 is inserted as 7; if 7 already
        // exists, OR ABORT fails the insert.
        return "INSERT OR ABORT INTO `image_file` (`_id`,`receipt`,`file`,`status`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.updateStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE image_file SET status = ? WHERE _id = ? ";
        return _query;
      }
    };
  }

  @Override
  public long insert(ReceiptImage image) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the new row id. If the insert throws, setTransactionSuccessful is skipped and
      // endTransaction rolls the insert back.
      long _result = insertionAdapter.insertAndReturnId(image);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<ReceiptImage>> observeByReceiptId(long receiptId) {
    final String _sql = "SELECT * FROM image_file WHERE receipt = ?";
    // Acquired from Room's query pool with one argument slot. It goes back to the pool in
    // finalize, once the callable is garbage collected, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    // The callable reruns whenever Room's invalidation tracker reports a change to image_file, so
    // any insert or status update through this DAO pushes a new list to observers. The false
    // argument means the query does not run inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"image_file"}, false, new Callable<List<ReceiptImage>>() {
      @Override
      public List<ReceiptImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Column indexes are looked up by name once per run. An empty result gives an empty
          // list, never null.
          final List<ReceiptImage> _result = new ArrayList<ReceiptImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReceiptImage _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpReceiptId;
            _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceipt);
            final File _tmpFile;
            final String _tmp;
            // Nullable columns are checked with isNull first, so a NULL reaches the converter as
            // Java null rather than a default value.
            if (_cursor.isNull(_cursorIndexOfFile)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFile);
            }
            _tmpFile = pathConverter.toFile(_tmp);
            final ReceiptStatus _tmpStatus;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = statusConverter.fromDbValue(_tmp_1);
            _item = new ReceiptImage(_tmpId,_tmpReceiptId,_tmpFile,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a converter throws, so a failed read does not leak it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void updateStatus(long id, ReceiptStatus status) {
    database.assertNotSuspendingTransaction();
    // The binding order matches the UPDATE text: status first, then the row id. For example,
    // updateStatus(5, status) binds the status string to slot 1 and 5 to slot 2.
    final SupportSQLiteStatement _stmt = updateStatement.acquire();
    int _argIndex = 1;
    String _tmp = null;
    _tmp = statusConverter.toDbValue(status);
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
      // Releasing in the outer finally returns the shared statement even when the transaction
      // throws.
      updateStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByIds(List<Long> ids) {
    database.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Rows are not removed. Listed rows whose status is not 'SUCCESS' get status 'ERROR', and rows
    // already at 'SUCCESS' keep it.
    _stringBuilder.append("UPDATE image_file SET status = 'ERROR' WHERE _id IN (");
    // One placeholder is generated per id, so three ids give IN (?,?,?). The SQL is compiled fresh
    // on every call because its text depends on the list size.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(") AND status != 'SUCCESS'");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id binds NULL, and since a comparison with NULL is never true, that slot matches no
      // row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // The empty list tells ReceiptDatabase_Impl that this DAO needs no converter instance supplied
  // from outside; the converters it uses are created in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
