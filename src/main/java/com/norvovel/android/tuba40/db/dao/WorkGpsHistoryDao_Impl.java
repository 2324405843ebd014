/*
 * Room implementation of WorkGpsHistoryDao over work_gps_history. Inserts run in their own
 * transaction and abort on conflict, with an id of 0 turned into NULL so SQLite assigns a fresh
 * one. queryByHistoryId and the delete run on the caller's thread, while queryAll defers its read
 * until the returned Single is subscribed. Both reads map every column into a new WorkGpsHistory
 * in the same way.
 */
package com.norvovel.android.tuba40.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvovel.android.tuba40.db.entity.WorkGpsHistory;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkGpsHistoryDao_Impl implements WorkGpsHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WorkGpsHistory> __insertionAdapterOfWorkGpsHistory;

  // Reused delete statement; each call binds the work id, runs the delete, and releases the
  // statement in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGpsHistoryByWorkHistoryId;

  public WorkGpsHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkGpsHistory = new EntityInsertionAdapter<WorkGpsHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks a new row id. For example, a
        // fresh point with id 0 gets the next id, while a point carrying an existing id such as 42
        // fails with a constraint error.
        return "INSERT OR ABORT INTO `work_gps_history` (`work_history_id`,`lat_gps`,`lon_gps`,`lat_gcj02`,`lon_gcj02`,`bearing`,`speed`,`altitude`,`timestamp`,`working_correctly`,`data_backup_gps`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkGpsHistory value) {
        // Primitive fields are bound without null checks; only dataBackupGps can be SQL NULL.
        stmt.bindLong(1, value.workHistoryId);
        stmt.bindDouble(2, value.lat_gps);
        stmt.bindDouble(3, value.lon_gps);
        stmt.bindDouble(4, value.lat_gcj02);
        stmt.bindDouble(5, value.lon_gcj02);
        stmt.bindDouble(6, value.bearing);
        stmt.bindDouble(7, value.speed);
        stmt.bindDouble(8, value.altitude);
        stmt.bindLong(9, value.timestamp);
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; reads treat any
        // non-zero value as true.
        _tmp = value.working_correctly ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.dataBackupGps == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.dataBackupGps);
        }
        // id goes last to match slot 12 in the column list, where nullif applies.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteGpsHistoryByWorkHistoryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM work_gps_history WHERE work_history_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertWorkGpsHistory(WorkGpsHistory gpsHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, which is the assigned id when the point's id was 0.
      long _result = __insertionAdapterOfWorkGpsHistory.insertAndReturnId(gpsHistory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertWorkGpsHistoryList(List<WorkGpsHistory> gpsHistoryList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single aborting row throws before setTransactionSuccessful, so endTransaction rolls back
      // the whole batch and no points are kept.
      long[] _result = __insertionAdapterOfWorkGpsHistory.insertAndReturnIdsArray(gpsHistoryList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteGpsHistoryByWorkHistoryId(long workHistoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGpsHistoryByWorkHistoryId.acquire();
    int _argIndex = 1;
    // Bound before the transaction starts, because binding only fills the statement's slot.
    _stmt.bindLong(_argIndex, workHistoryId);
    __db.beginTransaction();
    try {
      // Number of points deleted, which is 0 when the work record has none.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGpsHistoryByWorkHistoryId.release(_stmt);
    }
  }

  @Override
  public Single<List<WorkGpsHistory>> queryAll() {
    final String _sql = "SELECT * FROM work_gps_history";
    // Acquired when queryAll is called, but no SQL runs until subscription, and each subscription
    // reruns the callable against the same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the other methods there is no assertNotSuspendingTransaction here, and the read runs
    // on whatever thread subscribes unless the caller adds subscribeOn.
    return RxRoom.createSingle(new Callable<List<WorkGpsHistory>>() {
      @Override
      public List<WorkGpsHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWorkHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_history_id");
          final int _cursorIndexOfLatGps = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_gps");
          final int _cursorIndexOfLonGps = CursorUtil.getColumnIndexOrThrow(_cursor, "lon_gps");
          final int _cursorIndexOfLatGcj02 = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_gcj02");
          final int _cursorIndexOfLonGcj02 = CursorUtil.getColumnIndexOrThrow(_cursor, "lon_gcj02");
          final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfWorkingCorrectly = CursorUtil.getColumnIndexOrThrow(_cursor, "working_correctly");
          final int _cursorIndexOfDataBackupGps = CursorUtil.getColumnIndexOrThrow(_cursor, "data_backup_gps");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // An empty table yields an empty list, so the Single emits success rather than an error.
          final List<WorkGpsHistory> _result = new ArrayList<WorkGpsHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkGpsHistory _item;
            _item = new WorkGpsHistory();
            _item.workHistoryId = _cursor.getLong(_cursorIndexOfWorkHistoryId);
            _item.lat_gps = _cursor.getDouble(_cursorIndexOfLatGps);
            _item.lon_gps = _cursor.getDouble(_cursorIndexOfLonGps);
            _item.lat_gcj02 = _cursor.getDouble(_cursorIndexOfLatGcj02);
            _item.lon_gcj02 = _cursor.getDouble(_cursorIndexOfLonGcj02);
            _item.bearing = _cursor.getDouble(_cursorIndexOfBearing);
            _item.speed = _cursor.getDouble(_cursorIndexOfSpeed);
            _item.altitude = _cursor.getDouble(_cursorIndexOfAltitude);
            _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfWorkingCorrectly);
            _item.working_correctly = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfDataBackupGps)) {
              _item.dataBackupGps = null;
            } else {
              _item.dataBackupGps = _cursor.getString(_cursorIndexOfDataBackupGps);
            }
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is garbage collected, so it stays usable
      // for repeated subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<WorkGpsHistory> queryByHistoryId(long workHistoryId) {
    // Ascending id keeps the points in the order of their row ids.
    final String _sql = "SELECT * FROM work_gps_history WHERE work_history_id = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, workHistoryId);
    // Runs the query synchronously on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWorkHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_history_id");
      final int _cursorIndexOfLatGps = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_gps");
      final int _cursorIndexOfLonGps = CursorUtil.getColumnIndexOrThrow(_cursor, "lon_gps");
      final int _cursorIndexOfLatGcj02 = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_gcj02");
      final int _cursorIndexOfLonGcj02 = CursorUtil.getColumnIndexOrThrow(_cursor, "lon_gcj02");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfWorkingCorrectly = CursorUtil.getColumnIndexOrThrow(_cursor, "working_correctly");
      final int _cursorIndexOfDataBackupGps = CursorUtil.getColumnIndexOrThrow(_cursor, "data_backup_gps");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<WorkGpsHistory> _result = new ArrayList<WorkGpsHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkGpsHistory _item;
        _item = new WorkGpsHistory();
        _item.workHistoryId = _cursor.getLong(_cursorIndexOfWorkHistoryId);
        _item.lat_gps = _cursor.getDouble(_cursorIndexOfLatGps);
        _item.lon_gps = _cursor.getDouble(_cursorIndexOfLonGps);
        _item.lat_gcj02 = _cursor.getDouble(_cursorIndexOfLatGcj02);
        _item.lon_gcj02 = _cursor.getDouble(_cursorIndexOfLonGcj02);
        _item.bearing = _cursor.getDouble(_cursorIndexOfBearing);
        _item.speed = _cursor.getDouble(_cursorIndexOfSpeed);
        _item.altitude = _cursor.getDouble(_cursorIndexOfAltitude);
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfWorkingCorrectly);
        _item.working_correctly = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfDataBackupGps)) {
          _item.dataBackupGps = null;
        } else {
          _item.dataBackupGps = _cursor.getString(_cursorIndexOfDataBackupGps);
        }
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement returns to the pool, even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to a primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
