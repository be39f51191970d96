/*
 * Stores receipts in the receipt table through Room and reads them back, either as one-shot lists
 * or as LiveData that re-runs its query when that table changes. Every write goes through a pooled
 * prepared statement or the insertion adapter, inside its own transaction. Reads map each row to a
 * Receipt the same way, with statusConverter and typeConverter turning status and type text into
 * values and back. The list queries split rows whose can_commit is 1 by stored status text:
 * REJECTED, EXCEED_DAILY_LIMIT, or any other non-null text except SUCCESS. Rows whose status is
 * SUCCESS or NULL appear in no list.
 */
package com.fendanix.android.cashback.data.local;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.receipts.Receipt;
import app.receipts.ReceiptDao;
import app.receipts.ReceiptStatus;
import app.receipts.ReceiptType;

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
 * Implements ReceiptDao against one RoomDatabase. All prepared statements are built once in the
 * constructor and shared by later calls.
 */
@SuppressWarnings("unchecked")
public final class ReceiptDaoImpl implements ReceiptDao {
  /**
   * Supplies transactions, the invalidation tracker behind the LiveData queries, and the
   * connection every statement runs on.
   */
  private final RoomDatabase database;

  /**
   * Writes a whole Receipt row. Its createQuery and bind must list the nine columns in the same
   * order.
   */
  private final EntityInsertionAdapter<Receipt> insertionAdapter;

  /**
   * Shared by inserts, status updates and every read. Stored status text is compared to the
   * literals SUCCESS, REJECTED and EXCEED_DAILY_LIMIT in the SQL below, so those filters match
   * only if this converter writes exactly that text.
   */
  private final PathConverter.StatusTypeToken statusConverter = new PathConverter.StatusTypeToken();

  /**
   * Converts the type column on insert and on every read. No update statement in this class
   * touches that column.
   */
  private final PathConverter.RecordTypeToken typeConverter = new PathConverter.RecordTypeToken();

  /**
   * The statement fields below each wrap one fixed SQL string. acquire hands out the compiled
   * statement and release gives it back, so each call must release what it acquired.
   */
  private final SharedSQLiteStatement updateServerIdStatement;

  private final SharedSQLiteStatement updateStatusStatement;

  private final SharedSQLiteStatement updateLocationStatement;

  /**
   * Like updateStatusStatement, but its WHERE clause also skips rows whose stored status is
   * already SUCCESS.
   */
  private final SharedSQLiteStatement updateStatusUnlessSuccessStatement;

  /**
   * Sets both purchase columns and raises can_commit to 1 in the same statement.
   */
  private final SharedSQLiteStatement updatePurchaseStatement;

  private final SharedSQLiteStatement deleteStatement;

  /**
   * Each SharedSQLiteStatement holds one fixed SQL string from its createQuery(). Its placeholders are
   * numbered from 1, in the order they appear in that string.
   */
  public ReceiptDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // The insert uses OR ABORT: a constraint conflict, such as an _id that already exists, makes
    // the statement fail with an exception rather than replace the row.
    this.insertionAdapter = new EntityInsertionAdapter<Receipt>(__db) {
      // An _id of 0 is stored as NULL so that SQLite assigns a new row id.
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `receipt` (`_id`,`server_id`,`status`,`can_commit`,`lat`,`lng`,`purchase_by`,`type`,`purchase_tag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      // Indices 1 to 9 follow the column list in createQuery() exactly. Adding, removing or reordering a
      // column means renumbering every bind here. Each nullable field binds NULL when it is null.
      @Override
      protected void bind(SupportSQLiteStatement statement, Receipt value) {
        // getId is bound as a plain long, so only the value 0 turns into NULL through nullif and
        // gets a new row id. Any other value, negative ones included, is stored as given.
        statement.bindLong(1, value.getId());
        if (value.getServerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getServerId());
        }
        // A null result from the converter is stored as NULL. The list queries then never match
        // that row, because comparing NULL with a string is not true in SQL.
        final String _tmp = statusConverter.toDbValue(value.getStatus());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // The boolean is stored as 1 or 0. Reads treat any nonzero value as true.
        final int _tmp_1 = value.getCanCommit() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        if (value.getLat() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, value.getLat());
        }
        if (value.getLng() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, value.getLng());
        }
        if (value.getPurchaseBy() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getPurchaseBy());
        }
        final String _tmp_2 = typeConverter.toDbValue(value.getType());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        if (value.getPurchaseTag() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPurchaseTag());
        }
      }
    };
    // Binds serverId to placeholder 1 and the row _id to placeholder 2, so the order of the bind
    // calls in updateServerId matters.
    this.updateServerIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE receipt SET server_id = ? WHERE _id = ?";
        return _query;
      }
    };
    this.updateStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE receipt SET status = ? WHERE _id = ?";
        return _query;
      }
    };
    this.updateLocationStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE receipt SET lat = ?, lng = ? WHERE _id = ?";
        return _query;
      }
    };
    this.updateStatusUnlessSuccessStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row whose status is NULL is not updated either, because NULL != 'SUCCESS' is not true
        // in SQL.
        final String _query = "UPDATE receipt SET status = ? WHERE _id = ? AND status != 'SUCCESS'";
        return _query;
      }
    };
    this.updatePurchaseStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // can_commit is set to 1 even if both purchase values are null. From then on the row can
        // appear in the list queries, since all of them require can_commit = 1.
        final String _query = "UPDATE receipt SET purchase_by = ?, purchase_tag = ?, can_commit = 1 WHERE _id = ?";
        return _query;
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM receipt WHERE _id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id that Room's insertAndReturnId reports, which is the new id when the
   * receipt's id is 0. If the insert throws, setTransactionSuccessful is skipped, so
   * endTransaction rolls the row back.
   */
  @Override
  public long insert(final Receipt receipt) {
    // Room's guard against making a blocking DAO call from inside a suspending (coroutine)
    // transaction. Each method in this class runs it first.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(receipt);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Points the receipt with this local _id at a server id. If no row has that _id, nothing changes
   * and nothing signals it.
   */
  @Override
  public void updateServerId(final long id, final long serverId) {
    database.assertNotSuspendingTransaction();
    // Parameters are bound before the try blocks, and the statement is released in the outer
    // finally. This returns it to the pool even if the update or the transaction throws.
    final SupportSQLiteStatement _stmt = updateServerIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, serverId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      // Calling setTransactionSuccessful only after executeUpdateDelete returns means a failed
      // update is rolled back by endTransaction.
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      updateServerIdStatement.release(_stmt);
    }
  }

  /**
   * Removes at most the one row with this _id. An unknown id deletes nothing and does not throw.
   */
  @Override
  public void deleteById(final long id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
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
      deleteStatement.release(_stmt);
    }
  }

  /**
   * receipt is the row _id. by and purchaseTag may be null and are then stored as NULL. Either way
   * can_commit becomes 1, because the SQL sets it.
   */
  @Override
  public void updatePurchaseInfo(final long receipt, final String by, final String purchaseTag) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updatePurchaseStatement.acquire();
    int _argIndex = 1;
    if (by == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, by);
    }
    _argIndex = 2;
    if (purchaseTag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, purchaseTag);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, receipt);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      updatePurchaseStatement.release(_stmt);
    }
  }

  /**
   * Overwrites the status of the row with this _id, whatever it currently holds, SUCCESS included.
   * updateReceiptStatus is the variant that leaves SUCCESS rows alone.
   */
  @Override
  public void updateStatus(final long id, final ReceiptStatus status) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
    int _argIndex = 1;
    // If the converter returns null for this status, the column is set to NULL, which hides the
    // row from every list query.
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
   * lat and lng are primitive doubles here, so this method can only set coordinates and never
   * clear them back to NULL the way an insert with null fields does.
   */
  @Override
  public void updateLocation(final long id, final double lat, final double lng) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateLocationStatement.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, lat);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, lng);
    _argIndex = 3;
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
      updateLocationStatement.release(_stmt);
    }
  }

  /**
   * Changes status only when the stored text is not SUCCESS and not NULL. For example, a row with
   * status REJECTED takes the new value. A row whose status reads SUCCESS keeps it, the update
   * matches zero rows, and the call still returns normally.
   */
  @Override
  public void updateReceiptStatus(final long id, final ReceiptStatus status) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateStatusUnlessSuccessStatement.acquire();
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
      updateStatusUnlessSuccessStatement.release(_stmt);
    }
  }

  /**
   * Emits the receipt with this _id, or null when no such row exists. It emits again whenever any
   * write touches the receipt table, even one to a different row.
   */
  @Override
  public LiveData<Receipt> observeById(final long id) {
    final String _sql = "SELECT * FROM receipt WHERE _id = ?";
    // The pooled query is sized for one argument and bound once here. It is reused on every re-run
    // of the Callable and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room runs the Callable on its query executor when the LiveData becomes active and again
    // after each invalidation of the receipt table. The false argument means the query does not
    // run inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"receipt"}, false, new Callable<Receipt>() {
      @Override
      public Receipt call() throws Exception {
        // Passing false and null means the cursor is not copied and there is no cancellation
        // signal. The finally block below closes the cursor on every path.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name, and getColumnIndexOrThrow throws if the table lacks
          // one, so renaming a column breaks every read in this class.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCanCommit = CursorUtil.getColumnIndexOrThrow(_cursor, "can_commit");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfPurchaseBy = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_by");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPurchaseTag = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_tag");
          final Receipt _result;
          // Only the first row is read. If several rows matched, the rest would be ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final ReceiptStatus _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            // fromDbValue receives null for a NULL column, so how the status field ends up depends
            // on that converter.
            _tmpStatus = statusConverter.fromDbValue(_tmp);
            final boolean _tmpCanCommit;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanCommit);
            _tmpCanCommit = _tmp_1 != 0;
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpPurchaseBy;
            if (_cursor.isNull(_cursorIndexOfPurchaseBy)) {
              _tmpPurchaseBy = null;
            } else {
              _tmpPurchaseBy = _cursor.getString(_cursorIndexOfPurchaseBy);
            }
            final ReceiptType _tmpType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = typeConverter.fromDbValue(_tmp_2);
            final String _tmpPurchaseTag;
            if (_cursor.isNull(_cursorIndexOfPurchaseTag)) {
              _tmpPurchaseTag = null;
            } else {
              _tmpPurchaseTag = _cursor.getString(_cursorIndexOfPurchaseTag);
            }
            // Arguments follow the Receipt constructor's parameter order, which is also the column
            // order of the insert.
            _result = new Receipt(_tmpId,_tmpServerId,_tmpStatus,_tmpCanCommit,_tmpLat,_tmpLng,_tmpPurchaseBy,_tmpType,_tmpPurchaseTag);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query outlives this method because the Callable keeps using it. It is handed
      // back only when the Callable itself is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Despite the name, it emits only rows with can_commit = 1 and stored status REJECTED, highest
   * _id first. The list is re-queried after every change to the receipt table.
   */
  @Override
  public LiveData<List<Receipt>> observeAll() {
    // == is SQLite's synonym for =. A NULL status never matches.
    final String _sql = "SELECT * FROM receipt WHERE can_commit = 1 AND status == 'REJECTED' ORDER BY _id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"receipt"}, false, new Callable<List<Receipt>>() {
      @Override
      public List<Receipt> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCanCommit = CursorUtil.getColumnIndexOrThrow(_cursor, "can_commit");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfPurchaseBy = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_by");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPurchaseTag = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_tag");
          // getCount is used only to presize the list. Each row is mapped in the same way as
          // observeById, one Receipt per row.
          final List<Receipt> _result = new ArrayList<Receipt>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Receipt _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final ReceiptStatus _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = statusConverter.fromDbValue(_tmp);
            final boolean _tmpCanCommit;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanCommit);
            _tmpCanCommit = _tmp_1 != 0;
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpPurchaseBy;
            if (_cursor.isNull(_cursorIndexOfPurchaseBy)) {
              _tmpPurchaseBy = null;
            } else {
              _tmpPurchaseBy = _cursor.getString(_cursorIndexOfPurchaseBy);
            }
            final ReceiptType _tmpType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = typeConverter.fromDbValue(_tmp_2);
            final String _tmpPurchaseTag;
            if (_cursor.isNull(_cursorIndexOfPurchaseTag)) {
              _tmpPurchaseTag = null;
            } else {
              _tmpPurchaseTag = _cursor.getString(_cursorIndexOfPurchaseTag);
            }
            _item = new Receipt(_tmpId,_tmpServerId,_tmpStatus,_tmpCanCommit,_tmpLat,_tmpLng,_tmpPurchaseBy,_tmpType,_tmpPurchaseTag);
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

  /**
   * Emits the receipts with can_commit = 1 whose status is none of SUCCESS, REJECTED or
   * EXCEED_DAILY_LIMIT, highest _id first. It uses the same SQL as getAllReceipts, but as a
   * LiveData.
   */
  @Override
  public LiveData<List<Receipt>> observeSubmitted() {
    // A row needs can_commit = 1 and some other non-null status to pass. For example, can_commit 1
    // with REJECTED is dropped, can_commit 0 is dropped whatever its status, and a NULL status is
    // dropped because each != yields NULL.
    final String _sql = "SELECT * FROM receipt WHERE can_commit = 1 AND status != 'SUCCESS' AND status != 'REJECTED' AND status != 'EXCEED_DAILY_LIMIT' ORDER BY _id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"receipt"}, false, new Callable<List<Receipt>>() {
      @Override
      public List<Receipt> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCanCommit = CursorUtil.getColumnIndexOrThrow(_cursor, "can_commit");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfPurchaseBy = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_by");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPurchaseTag = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_tag");
          final List<Receipt> _result = new ArrayList<Receipt>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Receipt _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final ReceiptStatus _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = statusConverter.fromDbValue(_tmp);
            final boolean _tmpCanCommit;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanCommit);
            _tmpCanCommit = _tmp_1 != 0;
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpPurchaseBy;
            if (_cursor.isNull(_cursorIndexOfPurchaseBy)) {
              _tmpPurchaseBy = null;
            } else {
              _tmpPurchaseBy = _cursor.getString(_cursorIndexOfPurchaseBy);
            }
            final ReceiptType _tmpType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = typeConverter.fromDbValue(_tmp_2);
            final String _tmpPurchaseTag;
            if (_cursor.isNull(_cursorIndexOfPurchaseTag)) {
              _tmpPurchaseTag = null;
            } else {
              _tmpPurchaseTag = _cursor.getString(_cursorIndexOfPurchaseTag);
            }
            _item = new Receipt(_tmpId,_tmpServerId,_tmpStatus,_tmpCanCommit,_tmpLat,_tmpLng,_tmpPurchaseBy,_tmpType,_tmpPurchaseTag);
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

  /**
   * Emits the receipts with can_commit = 1 and stored status EXCEED_DAILY_LIMIT, highest _id
   * first. These rows are excluded from observeSubmitted and getAllReceipts.
   */
  @Override
  public LiveData<List<Receipt>> observePending() {
    final String _sql = "SELECT * FROM receipt WHERE can_commit = 1 AND status == 'EXCEED_DAILY_LIMIT' ORDER BY _id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"receipt"}, false, new Callable<List<Receipt>>() {
      @Override
      public List<Receipt> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCanCommit = CursorUtil.getColumnIndexOrThrow(_cursor, "can_commit");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfPurchaseBy = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_by");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPurchaseTag = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_tag");
          final List<Receipt> _result = new ArrayList<Receipt>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Receipt _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpServerId;
            if (_cursor.isNull(_cursorIndexOfServerId)) {
              _tmpServerId = null;
            } else {
              _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            }
            final ReceiptStatus _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = statusConverter.fromDbValue(_tmp);
            final boolean _tmpCanCommit;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanCommit);
            _tmpCanCommit = _tmp_1 != 0;
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpPurchaseBy;
            if (_cursor.isNull(_cursorIndexOfPurchaseBy)) {
              _tmpPurchaseBy = null;
            } else {
              _tmpPurchaseBy = _cursor.getString(_cursorIndexOfPurchaseBy);
            }
            final ReceiptType _tmpType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = typeConverter.fromDbValue(_tmp_2);
            final String _tmpPurchaseTag;
            if (_cursor.isNull(_cursorIndexOfPurchaseTag)) {
              _tmpPurchaseTag = null;
            } else {
              _tmpPurchaseTag = _cursor.getString(_cursorIndexOfPurchaseTag);
            }
            _item = new Receipt(_tmpId,_tmpServerId,_tmpStatus,_tmpCanCommit,_tmpLat,_tmpLng,_tmpPurchaseBy,_tmpType,_tmpPurchaseTag);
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

  /**
   * Returns the same rows as observeSubmitted, but once and synchronously on the calling thread.
   * An empty table gives an empty list, never null.
   */
  @Override
  public List<Receipt> getAllReceipts() {
    final String _sql = "SELECT * FROM receipt WHERE can_commit = 1 AND status != 'SUCCESS' AND status != 'REJECTED' AND status != 'EXCEED_DAILY_LIMIT' ORDER BY _id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Here the guard runs after the query is acquired but before it executes. If it throws, the
    // pooled query is not released, because the try block has not been entered yet.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCanCommit = CursorUtil.getColumnIndexOrThrow(_cursor, "can_commit");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfPurchaseBy = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_by");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPurchaseTag = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_tag");
      final List<Receipt> _result = new ArrayList<Receipt>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Receipt _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final ReceiptStatus _tmpStatus;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = statusConverter.fromDbValue(_tmp);
        final boolean _tmpCanCommit;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCanCommit);
        _tmpCanCommit = _tmp_1 != 0;
        final Double _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        }
        final Double _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        }
        final String _tmpPurchaseBy;
        if (_cursor.isNull(_cursorIndexOfPurchaseBy)) {
          _tmpPurchaseBy = null;
        } else {
          _tmpPurchaseBy = _cursor.getString(_cursorIndexOfPurchaseBy);
        }
        final ReceiptType _tmpType;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = typeConverter.fromDbValue(_tmp_2);
        final String _tmpPurchaseTag;
        if (_cursor.isNull(_cursorIndexOfPurchaseTag)) {
          _tmpPurchaseTag = null;
        } else {
          _tmpPurchaseTag = _cursor.getString(_cursorIndexOfPurchaseTag);
        }
        _item = new Receipt(_tmpId,_tmpServerId,_tmpStatus,_tmpCanCommit,_tmpLat,_tmpLng,_tmpPurchaseBy,_tmpType,_tmpPurchaseTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, the statement is used only within this call, so it goes back
      // to the pool straight after the cursor closes.
      _statement.release();
    }
  }

  /**
   * Reports no converter classes. The two converters this DAO uses are created directly as its own
   * fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
