/*
 * Implements WorkMediaHistoryDao on a RoomDatabase. The constructor builds one insert adapter, one
 * update adapter and one shared delete statement, and each write method runs its statement in its
 * own transaction. Both adapters bind the 16 entity columns in the same order, and the select maps
 * those columns back by name. A column added to the entity must therefore be added to both SQL
 * strings, both bind methods and the cursor mapping together. Every method checks that no
 * suspending transaction is active before touching the database.
 */
package com.norvovel.android.tuba40.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvovel.android.tuba40.db.entity.WorkMediaHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class WorkMediaHistoryDao_Impl implements WorkMediaHistoryDao {
  /**
   * The database that all statements run against; it also owns the transactions each write method
   * opens.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WorkMediaHistory> __insertionAdapterOfWorkMediaHistory;

  /**
   * Used by both update methods; its bind adds the id a second time for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<WorkMediaHistory> __updateAdapterOfWorkMediaHistory;

  /**
   * Reuses one compiled DELETE across calls; acquire hands out a separate statement if the shared
   * one is already in use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMediaHistoryByWorkHistoryId;

  public WorkMediaHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkMediaHistory = new EntityInsertionAdapter<WorkMediaHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns a new id. For example, an
        // entity with id 0 gets the next id, while id 7 is inserted as 7. If row 7 already exists,
        // OR ABORT makes the insert throw a constraint error.
        return "INSERT OR ABORT INTO `work_media_history` (`work_history_id`,`mediaType`,`media_local_path`,`video_length`,`media_oss_url`,`mediaUUID`,`lat_gps`,`lon_gps`,`lat_gcj02`,`lon_gcj02`,`bearing`,`speed`,`altitude`,`timestamp`,`angle`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Positions 1 to 16 follow the column list in createQuery; the three string fields may bind
      // NULL and the numeric fields are bound directly.
      @Override
      public void bind(SupportSQLiteStatement stmt, WorkMediaHistory value) {
        stmt.bindLong(1, value.workHistoryId);
        stmt.bindLong(2, value.mediaType);
        if (value.mediaLocalPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.mediaLocalPath);
        }
        stmt.bindLong(4, value.videoLength);
        if (value.mediaOssUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mediaOssUrl);
        }
        if (value.mediaUUID == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.mediaUUID);
        }
        stmt.bindDouble(7, value.lat_gps);
        stmt.bindDouble(8, value.lon_gps);
        stmt.bindDouble(9, value.lat_gcj02);
        stmt.bindDouble(10, value.lon_gcj02);
        stmt.bindDouble(11, value.bearing);
        stmt.bindDouble(12, value.speed);
        stmt.bindDouble(13, value.altitude);
        stmt.bindLong(14, value.timestamp);
        stmt.bindDouble(15, value.angle);
        stmt.bindLong(16, value.getId());
      }
    };
    this.__updateAdapterOfWorkMediaHistory = new EntityDeletionOrUpdateAdapter<WorkMediaHistory>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column, including id, for the row matched by WHERE id = ?. If no row has
        // that id, nothing changes and the count is 0.
        return "UPDATE OR ABORT `work_media_history` SET `work_history_id` = ?,`mediaType` = ?,`media_local_path` = ?,`video_length` = ?,`media_oss_url` = ?,`mediaUUID` = ?,`lat_gps` = ?,`lon_gps` = ?,`lat_gcj02` = ?,`lon_gcj02` = ?,`bearing` = ?,`speed` = ?,`altitude` = ?,`timestamp` = ?,`angle` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkMediaHistory value) {
        stmt.bindLong(1, value.workHistoryId);
        stmt.bindLong(2, value.mediaType);
        if (value.mediaLocalPath == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.mediaLocalPath);
        }
        stmt.bindLong(4, value.videoLength);
        if (value.mediaOssUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mediaOssUrl);
        }
        if (value.mediaUUID == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.mediaUUID);
        }
        stmt.bindDouble(7, value.lat_gps);
        stmt.bindDouble(8, value.lon_gps);
        stmt.bindDouble(9, value.lat_gcj02);
        stmt.bindDouble(10, value.lon_gcj02);
        stmt.bindDouble(11, value.bearing);
        stmt.bindDouble(12, value.speed);
        stmt.bindDouble(13, value.altitude);
        stmt.bindLong(14, value.timestamp);
        stmt.bindDouble(15, value.angle);
        // Position 16 sets id to its own value and position 17 feeds the WHERE clause, so the key
        // never changes through this update.
        stmt.bindLong(16, value.getId());
        stmt.bindLong(17, value.getId());
      }
    };
    this.__preparedStmtOfDeleteMediaHistoryByWorkHistoryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM work_media_history WHERE work_history_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertWorkMediaHistory(WorkMediaHistory workMediaHistory) {
    // Fails fast if a suspending transaction is in progress, since this blocking call cannot take
    // part in it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the new rowid, which is the generated id when the entity's id was 0.
      long _result = __insertionAdapterOfWorkMediaHistory.insertAndReturnId(workMediaHistory);
      // Success is marked before endTransaction runs in finally; if the insert throws, this step
      // is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int batchUpdateWorkMediaHistory(List<WorkMediaHistory> list) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per element and sums the affected rows. With three
      // items where one id is missing, the result is 2, and all updates commit or roll back
      // together.
      _total += __updateAdapterOfWorkMediaHistory.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateWorkMediaHistory(WorkMediaHistory item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns 1 when a row with the item's id exists and 0 otherwise.
      _total += __updateAdapterOfWorkMediaHistory.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteMediaHistoryByWorkHistoryId(long workHistoryId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens. It is released in finally, after
    // endTransaction, so it can be handed out again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMediaHistoryByWorkHistoryId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, workHistoryId);
    __db.beginTransaction();
    try {
      // The number of media rows removed for this parent; 0 when it had none.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMediaHistoryByWorkHistoryId.release(_stmt);
    }
  }

  @Override
  public List<WorkMediaHistory> queryWorkMediaHistoryByHistoryId(long workHistoryId) {
    final String _sql = "SELECT * FROM work_media_history WHERE work_history_id = ?";
    // Takes a pooled query object sized for one argument; release in finally returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, workHistoryId);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed and the cursor is not copied, so it must be closed in the
    // finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong one.
      final int _cursorIndexOfWorkHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_history_id");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfMediaLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "media_local_path");
      final int _cursorIndexOfVideoLength = CursorUtil.getColumnIndexOrThrow(_cursor, "video_length");
      final int _cursorIndexOfMediaOssUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "media_oss_url");
      final int _cursorIndexOfMediaUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUUID");
      final int _cursorIndexOfLatGps = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_gps");
      final int _cursorIndexOfLonGps = CursorUtil.getColumnIndexOrThrow(_cursor, "lon_gps");
      final int _cursorIndexOfLatGcj02 = CursorUtil.getColumnIndexOrThrow(_cursor, "lat_gcj02");
      final int _cursorIndexOfLonGcj02 = CursorUtil.getColumnIndexOrThrow(_cursor, "lon_gcj02");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "angle");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is sized by the row count; no matching rows gives an empty list, not null.
      final List<WorkMediaHistory> _result = new ArrayList<WorkMediaHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WorkMediaHistory _item;
        _item = new WorkMediaHistory();
        final long _tmpWorkHistoryId;
        _tmpWorkHistoryId = _cursor.getLong(_cursorIndexOfWorkHistoryId);
        _item.workHistoryId = _tmpWorkHistoryId;
        final int _tmpMediaType;
        _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
        _item.mediaType = _tmpMediaType;
        final String _tmpMediaLocalPath;
        // Only the three string columns are null-checked and can map back to null; numeric columns
        // are read without a check.
        if (_cursor.isNull(_cursorIndexOfMediaLocalPath)) {
          _tmpMediaLocalPath = null;
        } else {
          _tmpMediaLocalPath = _cursor.getString(_cursorIndexOfMediaLocalPath);
        }
        _item.mediaLocalPath = _tmpMediaLocalPath;
        final int _tmpVideoLength;
        _tmpVideoLength = _cursor.getInt(_cursorIndexOfVideoLength);
        _item.videoLength = _tmpVideoLength;
        final String _tmpMediaOssUrl;
        if (_cursor.isNull(_cursorIndexOfMediaOssUrl)) {
          _tmpMediaOssUrl = null;
        } else {
          _tmpMediaOssUrl = _cursor.getString(_cursorIndexOfMediaOssUrl);
        }
        _item.mediaOssUrl = _tmpMediaOssUrl;
        final String _tmpMediaUUID;
        if (_cursor.isNull(_cursorIndexOfMediaUUID)) {
          _tmpMediaUUID = null;
        } else {
          _tmpMediaUUID = _cursor.getString(_cursorIndexOfMediaUUID);
        }
        _item.mediaUUID = _tmpMediaUUID;
        final double _tmpLat_gps;
        _tmpLat_gps = _cursor.getDouble(_cursorIndexOfLatGps);
        _item.lat_gps = _tmpLat_gps;
        final double _tmpLon_gps;
        _tmpLon_gps = _cursor.getDouble(_cursorIndexOfLonGps);
        _item.lon_gps = _tmpLon_gps;
        final double _tmpLat_gcj02;
        _tmpLat_gcj02 = _cursor.getDouble(_cursorIndexOfLatGcj02);
        _item.lat_gcj02 = _tmpLat_gcj02;
        final double _tmpLon_gcj02;
        _tmpLon_gcj02 = _cursor.getDouble(_cursorIndexOfLonGcj02);
        _item.lon_gcj02 = _tmpLon_gcj02;
        final double _tmpBearing;
        _tmpBearing = _cursor.getDouble(_cursorIndexOfBearing);
        _item.bearing = _tmpBearing;
        final double _tmpSpeed;
        _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
        _item.speed = _tmpSpeed;
        final double _tmpAltitude;
        _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        _item.altitude = _tmpAltitude;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.timestamp = _tmpTimestamp;
        final float _tmpAngle;
        _tmpAngle = _cursor.getFloat(_cursorIndexOfAngle);
        _item.angle = _tmpAngle;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that this DAO needs no type converters, because every column maps to a primitive or a
   * string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
