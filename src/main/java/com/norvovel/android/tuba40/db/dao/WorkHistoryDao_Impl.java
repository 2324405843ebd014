/*
 * Stores WorkHistory objects in the work_history table and reads them back through Room's SQLite
 * layer. Insert, update and delete by id each run at once on the caller's thread, inside their own
 * transaction on the shared RoomDatabase. Insert and update bind all 20 columns through an
 * adapter; delete reuses one compiled statement. Reads either run at once and return a list or a
 * single object, or come wrapped in an RxJava Single that runs the query again on each
 * subscription. Every read turns a cursor row into a new WorkHistory the same way: it finds column
 * positions by name once, keeps a NULL string column as null, and reads numeric columns as
 * primitives.
 */
package com.norvovel.android.tuba40.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvovel.android.tuba40.db.entity.WorkHistory;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements WorkHistoryDao for one RoomDatabase given to the constructor; all the adapters and
 * statements below are built against that same database.
 */
public final class WorkHistoryDao_Impl implements WorkHistoryDao {
  /**
   * Database that every method reads and writes; it opens and ends the transactions and runs the
   * cursor queries.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and binds one WorkHistory into it per call; only insertWorkHistory uses
   * it.
   */
  private final EntityInsertionAdapter<WorkHistory> __insertionAdapterOfWorkHistory;

  /**
   * Binds one WorkHistory into the id-keyed UPDATE; only update uses it.
   */
  private final EntityDeletionOrUpdateAdapter<WorkHistory> __updateAdapterOfWorkHistory;

  /**
   * One compiled DELETE shared across calls: acquire hands out the cached statement, or a new one
   * if the cached one is in use, and release gives it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWorkHistoryById;

  /**
   * No SQL runs here; the constructor only builds the three statement helpers, which compile their
   * SQL when first acquired.
   */
  public WorkHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkHistory = new EntityInsertionAdapter<WorkHistory>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indices used in bind: 1 is work_id, 19 is
        // createMeasureLandMap and 20 is id. nullif(?, 0) stores NULL instead of an id of 0, so
        // getId() 0 inserts a NULL id while getId() 7 inserts 7. OR ABORT makes a constraint
        // conflict throw and undo only this statement.
        return "INSERT OR ABORT INTO `work_history` (`work_id`,`o_id`,`bid_id`,`user_id`,`work_type`,`plant_type`,`machineWidth`,`machine_category`,`machine_id`,`calcType`,`area`,`work_start_time`,`work_end_time`,`status`,`exceed_max_value`,`is_4g`,`is_delayed_calculation_upload`,`sugarcane_sum`,`createMeasureLandMap`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkHistory value) {
        // Each nullable string field binds NULL on its own branch because bindString does not
        // accept a null value.
        if (value.workId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.workId);
        }
        if (value.oId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.oId);
        }
        if (value.bId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.bId);
        }
        if (value.userId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userId);
        }
        // Primitive fields bind directly with no null case; int fields widen to long, and
        // machineWidth and area are bound as doubles.
        stmt.bindLong(5, value.workType);
        stmt.bindLong(6, value.plantType);
        stmt.bindDouble(7, value.machineWidth);
        if (value.machineCategory == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.machineCategory);
        }
        stmt.bindLong(9, value.machineId);
        stmt.bindLong(10, value.calcType);
        stmt.bindDouble(11, value.area);
        stmt.bindLong(12, value.workStartTime);
        stmt.bindLong(13, value.workEndTime);
        stmt.bindLong(14, value.status);
        stmt.bindLong(15, value.exceedMaxValue);
        stmt.bindLong(16, value.is4G);
        stmt.bindLong(17, value.is_delayed_calculation_upload);
        stmt.bindLong(18, value.sugarcane_sum);
        if (value.createMeasureLandMap == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.createMeasureLandMap);
        }
        // Index 20 is the nullif placeholder, so an object whose id is still 0 is inserted with a
        // NULL id.
        stmt.bindLong(20, value.getId());
      }
    };
    this.__updateAdapterOfWorkHistory = new EntityDeletionOrUpdateAdapter<WorkHistory>(__db) {
      @Override
      public String createQuery() {
        // Uses the same 20 columns in the same order as the INSERT, plus a 21st placeholder in
        // WHERE. The row to change is picked by id, and id is also set again to that same value.
        // OR ABORT makes a constraint conflict throw.
        return "UPDATE OR ABORT `work_history` SET `work_id` = ?,`o_id` = ?,`bid_id` = ?,`user_id` = ?,`work_type` = ?,`plant_type` = ?,`machineWidth` = ?,`machine_category` = ?,`machine_id` = ?,`calcType` = ?,`area` = ?,`work_start_time` = ?,`work_end_time` = ?,`status` = ?,`exceed_max_value` = ?,`is_4g` = ?,`is_delayed_calculation_upload` = ?,`sugarcane_sum` = ?,`createMeasureLandMap` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkHistory value) {
        if (value.workId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.workId);
        }
        if (value.oId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.oId);
        }
        if (value.bId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.bId);
        }
        if (value.userId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userId);
        }
        stmt.bindLong(5, value.workType);
        stmt.bindLong(6, value.plantType);
        stmt.bindDouble(7, value.machineWidth);
        if (value.machineCategory == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.machineCategory);
        }
        stmt.bindLong(9, value.machineId);
        stmt.bindLong(10, value.calcType);
        stmt.bindDouble(11, value.area);
        stmt.bindLong(12, value.workStartTime);
        stmt.bindLong(13, value.workEndTime);
        stmt.bindLong(14, value.status);
        stmt.bindLong(15, value.exceedMaxValue);
        stmt.bindLong(16, value.is4G);
        stmt.bindLong(17, value.is_delayed_calculation_upload);
        stmt.bindLong(18, value.sugarcane_sum);
        if (value.createMeasureLandMap == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.createMeasureLandMap);
        }
        // Indices 20 and 21 both take getId(): the first sets id, the second picks the row. With
        // getId() 5, the row whose id is 5 has its other 19 columns overwritten; if no row has id
        // 5, nothing changes.
        stmt.bindLong(20, value.getId());
        stmt.bindLong(21, value.getId());
      }
    };
    this.__preparedStmtOfDeleteWorkHistoryById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound again on every deleteWorkHistoryById call, so one
        // compiled statement serves all ids.
        final String _query = "DELETE FROM work_history WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts one row in its own transaction and returns the row id SQLite reports for it. If the
   * insert throws, setTransactionSuccessful is skipped, endTransaction in finally rolls the write
   * back, and the exception reaches the caller.
   */
  @Override
  public long insertWorkHistory(WorkHistory workHistory) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the adapter's statement, binds workHistory, runs the insert and
      // releases the statement itself.
      long _result = __insertionAdapterOfWorkHistory.insertAndReturnId(workHistory);
      // Marking success must come after the insert and before endTransaction; without it
      // endTransaction would roll the row back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows the UPDATE changed, 0 when no row has the object's id; a constraint
   * failure throws and rolls the transaction back.
   */
  @Override
  public int update(WorkHistory workHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity, runs the UPDATE and returns the changed-row count.
      int _total = __updateAdapterOfWorkHistory.handle(workHistory);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by id and returns the number of rows removed, 0 when no row has that id. The id is
   * bound before the transaction opens. The statement is released in finally after endTransaction,
   * so it goes back to the shared slot even when the delete throws.
   */
  @Override
  public int deleteWorkHistoryById(long id) {
    __db.assertNotSuspendingTransaction();
    // Must stay paired with the release in finally; without that release the cached statement
    // stays marked in use and later calls compile new ones.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorkHistoryById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWorkHistoryById.release(_stmt);
    }
  }

  /**
   * Returns a Single that, on each subscription, lists the user's rows with the given status and
   * an area above 0.1, highest id first. The statement is bound once here and reused by every
   * subscription, so all of them see the same userId and status. An area of 0.1 is left out; 0.11
   * is included.
   */
  @Override
  public Single<List<WorkHistory>> queryWorkHistory(String userId, int status) {
    final String _sql = "SELECT * FROM work_history WHERE user_id = ? AND status = ? AND area > 0.1 ORDER BY id DESC";
    // Takes a pooled query object sized for two arguments; it goes back to the pool only in
    // finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null userId binds SQL NULL, and user_id = NULL is never true, so the Single then emits an
    // empty list rather than the rows that have no user.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The index is set back to 2 to match the second placeholder, status = ?.
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    // createSingle runs call() on subscription and emits its result; call() never returns null
    // here, so the Single fails only if the query or the row mapping throws.
    return RxRoom.createSingle(new Callable<List<WorkHistory>>() {
      @Override
      public List<WorkHistory> call() throws Exception {
        // No cancellation signal is passed, so a query that has started runs to the end.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than per row; a missing
          // column throws before any row is read.
          final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
          final int _cursorIndexOfOId = CursorUtil.getColumnIndexOrThrow(_cursor, "o_id");
          final int _cursorIndexOfBId = CursorUtil.getColumnIndexOrThrow(_cursor, "bid_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
          final int _cursorIndexOfPlantType = CursorUtil.getColumnIndexOrThrow(_cursor, "plant_type");
          final int _cursorIndexOfMachineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "machineWidth");
          final int _cursorIndexOfMachineCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "machine_category");
          final int _cursorIndexOfMachineId = CursorUtil.getColumnIndexOrThrow(_cursor, "machine_id");
          final int _cursorIndexOfCalcType = CursorUtil.getColumnIndexOrThrow(_cursor, "calcType");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_start_time");
          final int _cursorIndexOfWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_end_time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfExceedMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "exceed_max_value");
          final int _cursorIndexOf_4g = CursorUtil.getColumnIndexOrThrow(_cursor, "is_4g");
          final int _cursorIndexOfIsDelayedCalculationUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delayed_calculation_upload");
          final int _cursorIndexOfSugarcaneSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sugarcane_sum");
          final int _cursorIndexOfCreateMeasureLandMap = CursorUtil.getColumnIndexOrThrow(_cursor, "createMeasureLandMap");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // getCount sizes the list to the number of matching rows, so adding rows never grows the
          // backing array.
          final List<WorkHistory> _result = new ArrayList<WorkHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkHistory _item;
            _item = new WorkHistory();
            // String fields are checked with isNull so a NULL column becomes a null field.
            if (_cursor.isNull(_cursorIndexOfWorkId)) {
              _item.workId = null;
            } else {
              _item.workId = _cursor.getString(_cursorIndexOfWorkId);
            }
            if (_cursor.isNull(_cursorIndexOfOId)) {
              _item.oId = null;
            } else {
              _item.oId = _cursor.getString(_cursorIndexOfOId);
            }
            if (_cursor.isNull(_cursorIndexOfBId)) {
              _item.bId = null;
            } else {
              _item.bId = _cursor.getString(_cursorIndexOfBId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            // Numeric fields have no NULL check; the cursor's getInt, getLong and getDouble give 0
            // for a NULL column.
            _item.workType = _cursor.getInt(_cursorIndexOfWorkType);
            _item.plantType = _cursor.getInt(_cursorIndexOfPlantType);
            _item.machineWidth = _cursor.getDouble(_cursorIndexOfMachineWidth);
            if (_cursor.isNull(_cursorIndexOfMachineCategory)) {
              _item.machineCategory = null;
            } else {
              _item.machineCategory = _cursor.getString(_cursorIndexOfMachineCategory);
            }
            _item.machineId = _cursor.getLong(_cursorIndexOfMachineId);
            _item.calcType = _cursor.getInt(_cursorIndexOfCalcType);
            _item.area = _cursor.getDouble(_cursorIndexOfArea);
            _item.workStartTime = _cursor.getLong(_cursorIndexOfWorkStartTime);
            _item.workEndTime = _cursor.getLong(_cursorIndexOfWorkEndTime);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _item.exceedMaxValue = _cursor.getInt(_cursorIndexOfExceedMaxValue);
            _item.is4G = _cursor.getInt(_cursorIndexOf_4g);
            _item.is_delayed_calculation_upload = _cursor.getInt(_cursorIndexOfIsDelayedCalculationUpload);
            _item.sugarcane_sum = _cursor.getInt(_cursorIndexOfSugarcaneSum);
            if (_cursor.isNull(_cursorIndexOfCreateMeasureLandMap)) {
              _item.createMeasureLandMap = null;
            } else {
              _item.createMeasureLandMap = _cursor.getString(_cursorIndexOfCreateMeasureLandMap);
            }
            // The id goes in through setId, the same id that getId hands the insert and update
            // adapters.
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after a run; the bound statement stays open for the next
          // subscription.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query only when this callable is garbage-collected, because the
        // Single may run the query again for every new subscriber.
        _statement.release();
      }
    });
  }

  /**
   * Reads one row by id at once on the calling thread and returns null when no row matches. If
   * several rows match, only the first row the cursor gives is mapped.
   */
  @Override
  public WorkHistory queryWorkHistoryByHistoryId(long id) {
    final String _sql = "SELECT * FROM work_history WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The same blocking-call guard the write methods use, applied here to a read that runs at
    // once.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
      final int _cursorIndexOfOId = CursorUtil.getColumnIndexOrThrow(_cursor, "o_id");
      final int _cursorIndexOfBId = CursorUtil.getColumnIndexOrThrow(_cursor, "bid_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfPlantType = CursorUtil.getColumnIndexOrThrow(_cursor, "plant_type");
      final int _cursorIndexOfMachineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "machineWidth");
      final int _cursorIndexOfMachineCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "machine_category");
      final int _cursorIndexOfMachineId = CursorUtil.getColumnIndexOrThrow(_cursor, "machine_id");
      final int _cursorIndexOfCalcType = CursorUtil.getColumnIndexOrThrow(_cursor, "calcType");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_start_time");
      final int _cursorIndexOfWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_end_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfExceedMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "exceed_max_value");
      final int _cursorIndexOf_4g = CursorUtil.getColumnIndexOrThrow(_cursor, "is_4g");
      final int _cursorIndexOfIsDelayedCalculationUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delayed_calculation_upload");
      final int _cursorIndexOfSugarcaneSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sugarcane_sum");
      final int _cursorIndexOfCreateMeasureLandMap = CursorUtil.getColumnIndexOrThrow(_cursor, "createMeasureLandMap");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final WorkHistory _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new WorkHistory();
        if (_cursor.isNull(_cursorIndexOfWorkId)) {
          _result.workId = null;
        } else {
          _result.workId = _cursor.getString(_cursorIndexOfWorkId);
        }
        if (_cursor.isNull(_cursorIndexOfOId)) {
          _result.oId = null;
        } else {
          _result.oId = _cursor.getString(_cursorIndexOfOId);
        }
        if (_cursor.isNull(_cursorIndexOfBId)) {
          _result.bId = null;
        } else {
          _result.bId = _cursor.getString(_cursorIndexOfBId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.workType = _cursor.getInt(_cursorIndexOfWorkType);
        _result.plantType = _cursor.getInt(_cursorIndexOfPlantType);
        _result.machineWidth = _cursor.getDouble(_cursorIndexOfMachineWidth);
        if (_cursor.isNull(_cursorIndexOfMachineCategory)) {
          _result.machineCategory = null;
        } else {
          _result.machineCategory = _cursor.getString(_cursorIndexOfMachineCategory);
        }
        _result.machineId = _cursor.getLong(_cursorIndexOfMachineId);
        _result.calcType = _cursor.getInt(_cursorIndexOfCalcType);
        _result.area = _cursor.getDouble(_cursorIndexOfArea);
        _result.workStartTime = _cursor.getLong(_cursorIndexOfWorkStartTime);
        _result.workEndTime = _cursor.getLong(_cursorIndexOfWorkEndTime);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.exceedMaxValue = _cursor.getInt(_cursorIndexOfExceedMaxValue);
        _result.is4G = _cursor.getInt(_cursorIndexOf_4g);
        _result.is_delayed_calculation_upload = _cursor.getInt(_cursorIndexOfIsDelayedCalculationUpload);
        _result.sugarcane_sum = _cursor.getInt(_cursorIndexOfSugarcaneSum);
        if (_cursor.isNull(_cursorIndexOfCreateMeasureLandMap)) {
          _result.createMeasureLandMap = null;
        } else {
          _result.createMeasureLandMap = _cursor.getString(_cursorIndexOfCreateMeasureLandMap);
        }
        // Only this first row is read; the cursor is not moved further.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are released because this query runs once, unlike
      // the Single methods, which keep their statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists, at once, the user's rows that have a bid_id, an area above 0 and
   * is_delayed_calculation_upload equal to 0, highest id first. The area limit here is 0, so a row
   * with area 0.05 is returned here but skipped by queryWorkHistory and queryLocalWorkHistory,
   * which need more than 0.1.
   */
  @Override
  public List<WorkHistory> queryUnUploadedOnlineWorkHistory(String userId) {
    // bid_id NOT NULL is SQLite's postfix form of IS NOT NULL, so no row can be in both this
    // result and queryLocalWorkHistory's, which asks for bid_id IS NULL.
    final String _sql = "SELECT * FROM work_history WHERE user_id = ? AND bid_id NOT NULL  AND area > 0 AND is_delayed_calculation_upload = 0 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, which matches no row, so the result is an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
      final int _cursorIndexOfOId = CursorUtil.getColumnIndexOrThrow(_cursor, "o_id");
      final int _cursorIndexOfBId = CursorUtil.getColumnIndexOrThrow(_cursor, "bid_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfPlantType = CursorUtil.getColumnIndexOrThrow(_cursor, "plant_type");
      final int _cursorIndexOfMachineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "machineWidth");
      final int _cursorIndexOfMachineCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "machine_category");
      final int _cursorIndexOfMachineId = CursorUtil.getColumnIndexOrThrow(_cursor, "machine_id");
      final int _cursorIndexOfCalcType = CursorUtil.getColumnIndexOrThrow(_cursor, "calcType");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_start_time");
      final int _cursorIndexOfWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_end_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfExceedMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "exceed_max_value");
      final int _cursorIndexOf_4g = CursorUtil.getColumnIndexOrThrow(_cursor, "is_4g");
      final int _cursorIndexOfIsDelayedCalculationUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delayed_calculation_upload");
      final int _cursorIndexOfSugarcaneSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sugarcane_sum");
      final int _cursorIndexOfCreateMeasureLandMap = CursorUtil.getColumnIndexOrThrow(_cursor, "createMeasureLandMap");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // With no matching rows the loop never runs and an empty list, not null, is returned.
      final List<WorkHistory> _result = new ArrayList<WorkHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkHistory _item;
        _item = new WorkHistory();
        if (_cursor.isNull(_cursorIndexOfWorkId)) {
          _item.workId = null;
        } else {
          _item.workId = _cursor.getString(_cursorIndexOfWorkId);
        }
        if (_cursor.isNull(_cursorIndexOfOId)) {
          _item.oId = null;
        } else {
          _item.oId = _cursor.getString(_cursorIndexOfOId);
        }
        // bid_id is non-null in every row this query returns, yet the null check stays because the
        // mapping is the same for every query.
        if (_cursor.isNull(_cursorIndexOfBId)) {
          _item.bId = null;
        } else {
          _item.bId = _cursor.getString(_cursorIndexOfBId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.workType = _cursor.getInt(_cursorIndexOfWorkType);
        _item.plantType = _cursor.getInt(_cursorIndexOfPlantType);
        _item.machineWidth = _cursor.getDouble(_cursorIndexOfMachineWidth);
        if (_cursor.isNull(_cursorIndexOfMachineCategory)) {
          _item.machineCategory = null;
        } else {
          _item.machineCategory = _cursor.getString(_cursorIndexOfMachineCategory);
        }
        _item.machineId = _cursor.getLong(_cursorIndexOfMachineId);
        _item.calcType = _cursor.getInt(_cursorIndexOfCalcType);
        _item.area = _cursor.getDouble(_cursorIndexOfArea);
        _item.workStartTime = _cursor.getLong(_cursorIndexOfWorkStartTime);
        _item.workEndTime = _cursor.getLong(_cursorIndexOfWorkEndTime);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.exceedMaxValue = _cursor.getInt(_cursorIndexOfExceedMaxValue);
        _item.is4G = _cursor.getInt(_cursorIndexOf_4g);
        _item.is_delayed_calculation_upload = _cursor.getInt(_cursorIndexOfIsDelayedCalculationUpload);
        _item.sugarcane_sum = _cursor.getInt(_cursorIndexOfSugarcaneSum);
        if (_cursor.isNull(_cursorIndexOfCreateMeasureLandMap)) {
          _item.createMeasureLandMap = null;
        } else {
          _item.createMeasureLandMap = _cursor.getString(_cursorIndexOfCreateMeasureLandMap);
        }
        // Every field is copied, including is_delayed_calculation_upload, which is 0 for every row
        // here because of the WHERE clause.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement is released here because the list is fully built before the method returns.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists, at once, every row whose work_id equals wordId, with no other filter and no ORDER BY,
   * so SQLite decides the row order. A null wordId binds NULL and returns an empty list.
   */
  @Override
  public List<WorkHistory> queryLastUnloadedWorkHistory(String wordId) {
    final String _sql = "SELECT * FROM work_history WHERE work_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (wordId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wordId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
      final int _cursorIndexOfOId = CursorUtil.getColumnIndexOrThrow(_cursor, "o_id");
      final int _cursorIndexOfBId = CursorUtil.getColumnIndexOrThrow(_cursor, "bid_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfPlantType = CursorUtil.getColumnIndexOrThrow(_cursor, "plant_type");
      final int _cursorIndexOfMachineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "machineWidth");
      final int _cursorIndexOfMachineCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "machine_category");
      final int _cursorIndexOfMachineId = CursorUtil.getColumnIndexOrThrow(_cursor, "machine_id");
      final int _cursorIndexOfCalcType = CursorUtil.getColumnIndexOrThrow(_cursor, "calcType");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_start_time");
      final int _cursorIndexOfWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_end_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfExceedMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "exceed_max_value");
      final int _cursorIndexOf_4g = CursorUtil.getColumnIndexOrThrow(_cursor, "is_4g");
      final int _cursorIndexOfIsDelayedCalculationUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delayed_calculation_upload");
      final int _cursorIndexOfSugarcaneSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sugarcane_sum");
      final int _cursorIndexOfCreateMeasureLandMap = CursorUtil.getColumnIndexOrThrow(_cursor, "createMeasureLandMap");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list holds more than one entry when several rows share a work_id; a caller that wants
      // one row must pick from it.
      final List<WorkHistory> _result = new ArrayList<WorkHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkHistory _item;
        _item = new WorkHistory();
        if (_cursor.isNull(_cursorIndexOfWorkId)) {
          _item.workId = null;
        } else {
          _item.workId = _cursor.getString(_cursorIndexOfWorkId);
        }
        if (_cursor.isNull(_cursorIndexOfOId)) {
          _item.oId = null;
        } else {
          _item.oId = _cursor.getString(_cursorIndexOfOId);
        }
        if (_cursor.isNull(_cursorIndexOfBId)) {
          _item.bId = null;
        } else {
          _item.bId = _cursor.getString(_cursorIndexOfBId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.workType = _cursor.getInt(_cursorIndexOfWorkType);
        _item.plantType = _cursor.getInt(_cursorIndexOfPlantType);
        _item.machineWidth = _cursor.getDouble(_cursorIndexOfMachineWidth);
        if (_cursor.isNull(_cursorIndexOfMachineCategory)) {
          _item.machineCategory = null;
        } else {
          _item.machineCategory = _cursor.getString(_cursorIndexOfMachineCategory);
        }
        _item.machineId = _cursor.getLong(_cursorIndexOfMachineId);
        _item.calcType = _cursor.getInt(_cursorIndexOfCalcType);
        _item.area = _cursor.getDouble(_cursorIndexOfArea);
        _item.workStartTime = _cursor.getLong(_cursorIndexOfWorkStartTime);
        _item.workEndTime = _cursor.getLong(_cursorIndexOfWorkEndTime);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.exceedMaxValue = _cursor.getInt(_cursorIndexOfExceedMaxValue);
        _item.is4G = _cursor.getInt(_cursorIndexOf_4g);
        _item.is_delayed_calculation_upload = _cursor.getInt(_cursorIndexOfIsDelayedCalculationUpload);
        _item.sugarcane_sum = _cursor.getInt(_cursorIndexOfSugarcaneSum);
        if (_cursor.isNull(_cursorIndexOfCreateMeasureLandMap)) {
          _item.createMeasureLandMap = null;
        } else {
          _item.createMeasureLandMap = _cursor.getString(_cursorIndexOfCreateMeasureLandMap);
        }
        // The local id is kept for each match, so callers can tell apart rows that share a
        // work_id.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, the same order used by the
      // other queries that run at once.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * A Single over the user's rows that have no bid_id and an area above 0.1, highest id first; the
   * userId is bound once here and used again on each subscription.
   */
  @Override
  public Single<List<WorkHistory>> queryLocalWorkHistory(String userId) {
    // Unlike queryWorkHistory, status is not filtered, so rows in any status are returned as long
    // as bid_id is NULL.
    final String _sql = "SELECT * FROM work_history WHERE user_id = ? AND area > 0.1 AND bid_id IS NULL  ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Each subscription opens and closes its own cursor in call(); an error from the query becomes
    // the Single's error.
    return RxRoom.createSingle(new Callable<List<WorkHistory>>() {
      @Override
      public List<WorkHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
          final int _cursorIndexOfOId = CursorUtil.getColumnIndexOrThrow(_cursor, "o_id");
          final int _cursorIndexOfBId = CursorUtil.getColumnIndexOrThrow(_cursor, "bid_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
          final int _cursorIndexOfPlantType = CursorUtil.getColumnIndexOrThrow(_cursor, "plant_type");
          final int _cursorIndexOfMachineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "machineWidth");
          final int _cursorIndexOfMachineCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "machine_category");
          final int _cursorIndexOfMachineId = CursorUtil.getColumnIndexOrThrow(_cursor, "machine_id");
          final int _cursorIndexOfCalcType = CursorUtil.getColumnIndexOrThrow(_cursor, "calcType");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_start_time");
          final int _cursorIndexOfWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_end_time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfExceedMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "exceed_max_value");
          final int _cursorIndexOf_4g = CursorUtil.getColumnIndexOrThrow(_cursor, "is_4g");
          final int _cursorIndexOfIsDelayedCalculationUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delayed_calculation_upload");
          final int _cursorIndexOfSugarcaneSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sugarcane_sum");
          final int _cursorIndexOfCreateMeasureLandMap = CursorUtil.getColumnIndexOrThrow(_cursor, "createMeasureLandMap");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<WorkHistory> _result = new ArrayList<WorkHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkHistory _item;
            _item = new WorkHistory();
            if (_cursor.isNull(_cursorIndexOfWorkId)) {
              _item.workId = null;
            } else {
              _item.workId = _cursor.getString(_cursorIndexOfWorkId);
            }
            if (_cursor.isNull(_cursorIndexOfOId)) {
              _item.oId = null;
            } else {
              _item.oId = _cursor.getString(_cursorIndexOfOId);
            }
            // bid_id is always NULL in these results because of the WHERE clause, so this branch
            // always sets null here.
            if (_cursor.isNull(_cursorIndexOfBId)) {
              _item.bId = null;
            } else {
              _item.bId = _cursor.getString(_cursorIndexOfBId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.workType = _cursor.getInt(_cursorIndexOfWorkType);
            _item.plantType = _cursor.getInt(_cursorIndexOfPlantType);
            _item.machineWidth = _cursor.getDouble(_cursorIndexOfMachineWidth);
            if (_cursor.isNull(_cursorIndexOfMachineCategory)) {
              _item.machineCategory = null;
            } else {
              _item.machineCategory = _cursor.getString(_cursorIndexOfMachineCategory);
            }
            _item.machineId = _cursor.getLong(_cursorIndexOfMachineId);
            _item.calcType = _cursor.getInt(_cursorIndexOfCalcType);
            _item.area = _cursor.getDouble(_cursorIndexOfArea);
            _item.workStartTime = _cursor.getLong(_cursorIndexOfWorkStartTime);
            _item.workEndTime = _cursor.getLong(_cursorIndexOfWorkEndTime);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _item.exceedMaxValue = _cursor.getInt(_cursorIndexOfExceedMaxValue);
            _item.is4G = _cursor.getInt(_cursorIndexOf_4g);
            _item.is_delayed_calculation_upload = _cursor.getInt(_cursorIndexOfIsDelayedCalculationUpload);
            _item.sugarcane_sum = _cursor.getInt(_cursorIndexOfSugarcaneSum);
            if (_cursor.isNull(_cursorIndexOfCreateMeasureLandMap)) {
              _item.createMeasureLandMap = null;
            } else {
              _item.createMeasureLandMap = _cursor.getString(_cursorIndexOfCreateMeasureLandMap);
            }
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement stays open after the cursor closes, so a later subscription can run it
          // again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in queryWorkHistory, the pooled query goes back only when the callable is collected,
        // which keeps repeat subscriptions working.
        _statement.release();
      }
    });
  }

  /**
   * A Single over the user's rows whose exceed_max_value is exactly 1, highest id first. No area
   * or bid_id filter applies, so rows with area 0 are included, and a value of 2 in that column
   * does not match.
   */
  @Override
  public Single<List<WorkHistory>> queryLocalWorkHistoryExceedMaxValue(String userId) {
    // The exceed_max_value test comes before user_id, but the only placeholder is still user_id,
    // which is why the query is acquired with one argument.
    final String _sql = "SELECT * FROM work_history WHERE exceed_max_value = 1 AND user_id = ?  ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return RxRoom.createSingle(new Callable<List<WorkHistory>>() {
      @Override
      public List<WorkHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
          final int _cursorIndexOfOId = CursorUtil.getColumnIndexOrThrow(_cursor, "o_id");
          final int _cursorIndexOfBId = CursorUtil.getColumnIndexOrThrow(_cursor, "bid_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
          final int _cursorIndexOfPlantType = CursorUtil.getColumnIndexOrThrow(_cursor, "plant_type");
          final int _cursorIndexOfMachineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "machineWidth");
          final int _cursorIndexOfMachineCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "machine_category");
          final int _cursorIndexOfMachineId = CursorUtil.getColumnIndexOrThrow(_cursor, "machine_id");
          final int _cursorIndexOfCalcType = CursorUtil.getColumnIndexOrThrow(_cursor, "calcType");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_start_time");
          final int _cursorIndexOfWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_end_time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfExceedMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "exceed_max_value");
          final int _cursorIndexOf_4g = CursorUtil.getColumnIndexOrThrow(_cursor, "is_4g");
          final int _cursorIndexOfIsDelayedCalculationUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delayed_calculation_upload");
          final int _cursorIndexOfSugarcaneSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sugarcane_sum");
          final int _cursorIndexOfCreateMeasureLandMap = CursorUtil.getColumnIndexOrThrow(_cursor, "createMeasureLandMap");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized from getCount as in the other list queries; an empty result gives an empty list,
          // so the Single still succeeds.
          final List<WorkHistory> _result = new ArrayList<WorkHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkHistory _item;
            _item = new WorkHistory();
            if (_cursor.isNull(_cursorIndexOfWorkId)) {
              _item.workId = null;
            } else {
              _item.workId = _cursor.getString(_cursorIndexOfWorkId);
            }
            if (_cursor.isNull(_cursorIndexOfOId)) {
              _item.oId = null;
            } else {
              _item.oId = _cursor.getString(_cursorIndexOfOId);
            }
            if (_cursor.isNull(_cursorIndexOfBId)) {
              _item.bId = null;
            } else {
              _item.bId = _cursor.getString(_cursorIndexOfBId);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.workType = _cursor.getInt(_cursorIndexOfWorkType);
            _item.plantType = _cursor.getInt(_cursorIndexOfPlantType);
            _item.machineWidth = _cursor.getDouble(_cursorIndexOfMachineWidth);
            if (_cursor.isNull(_cursorIndexOfMachineCategory)) {
              _item.machineCategory = null;
            } else {
              _item.machineCategory = _cursor.getString(_cursorIndexOfMachineCategory);
            }
            _item.machineId = _cursor.getLong(_cursorIndexOfMachineId);
            _item.calcType = _cursor.getInt(_cursorIndexOfCalcType);
            _item.area = _cursor.getDouble(_cursorIndexOfArea);
            _item.workStartTime = _cursor.getLong(_cursorIndexOfWorkStartTime);
            _item.workEndTime = _cursor.getLong(_cursorIndexOfWorkEndTime);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            // exceedMaxValue is 1 for every row mapped here because of the WHERE clause.
            _item.exceedMaxValue = _cursor.getInt(_cursorIndexOfExceedMaxValue);
            _item.is4G = _cursor.getInt(_cursorIndexOf_4g);
            _item.is_delayed_calculation_upload = _cursor.getInt(_cursorIndexOfIsDelayedCalculationUpload);
            _item.sugarcane_sum = _cursor.getInt(_cursorIndexOfSugarcaneSum);
            if (_cursor.isNull(_cursorIndexOfCreateMeasureLandMap)) {
              _item.createMeasureLandMap = null;
            } else {
              _item.createMeasureLandMap = _cursor.getString(_cursorIndexOfCreateMeasureLandMap);
            }
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes after each run while _statement stays bound to the userId given at
          // creation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, since each subscription runs the query
        // again.
        _statement.release();
      }
    });
  }

  /**
   * Lists, at once, the user's rows with is_delayed_calculation_upload equal to 1, highest id
   * first. Together with the = 0 filter in queryUnUploadedOnlineWorkHistory, a row holding any
   * other value in that column is in neither list.
   */
  @Override
  public List<WorkHistory> queryDelayedCalculationUploadWorkHistory(String userId) {
    // No area or bid_id condition applies, so rows here may have any area and either a NULL or a
    // set bid_id.
    final String _sql = "SELECT * FROM work_history WHERE is_delayed_calculation_upload = 1 AND user_id = ?  ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Runs on the calling thread, so this guard throws if that thread is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "work_id");
      final int _cursorIndexOfOId = CursorUtil.getColumnIndexOrThrow(_cursor, "o_id");
      final int _cursorIndexOfBId = CursorUtil.getColumnIndexOrThrow(_cursor, "bid_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "work_type");
      final int _cursorIndexOfPlantType = CursorUtil.getColumnIndexOrThrow(_cursor, "plant_type");
      final int _cursorIndexOfMachineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "machineWidth");
      final int _cursorIndexOfMachineCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "machine_category");
      final int _cursorIndexOfMachineId = CursorUtil.getColumnIndexOrThrow(_cursor, "machine_id");
      final int _cursorIndexOfCalcType = CursorUtil.getColumnIndexOrThrow(_cursor, "calcType");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfWorkStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_start_time");
      final int _cursorIndexOfWorkEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "work_end_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfExceedMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "exceed_max_value");
      final int _cursorIndexOf_4g = CursorUtil.getColumnIndexOrThrow(_cursor, "is_4g");
      final int _cursorIndexOfIsDelayedCalculationUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delayed_calculation_upload");
      final int _cursorIndexOfSugarcaneSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sugarcane_sum");
      final int _cursorIndexOfCreateMeasureLandMap = CursorUtil.getColumnIndexOrThrow(_cursor, "createMeasureLandMap");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // An empty list, never null, comes back when the user has no matching rows or userId is
      // null.
      final List<WorkHistory> _result = new ArrayList<WorkHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkHistory _item;
        _item = new WorkHistory();
        if (_cursor.isNull(_cursorIndexOfWorkId)) {
          _item.workId = null;
        } else {
          _item.workId = _cursor.getString(_cursorIndexOfWorkId);
        }
        if (_cursor.isNull(_cursorIndexOfOId)) {
          _item.oId = null;
        } else {
          _item.oId = _cursor.getString(_cursorIndexOfOId);
        }
        if (_cursor.isNull(_cursorIndexOfBId)) {
          _item.bId = null;
        } else {
          _item.bId = _cursor.getString(_cursorIndexOfBId);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.workType = _cursor.getInt(_cursorIndexOfWorkType);
        _item.plantType = _cursor.getInt(_cursorIndexOfPlantType);
        _item.machineWidth = _cursor.getDouble(_cursorIndexOfMachineWidth);
        if (_cursor.isNull(_cursorIndexOfMachineCategory)) {
          _item.machineCategory = null;
        } else {
          _item.machineCategory = _cursor.getString(_cursorIndexOfMachineCategory);
        }
        _item.machineId = _cursor.getLong(_cursorIndexOfMachineId);
        _item.calcType = _cursor.getInt(_cursorIndexOfCalcType);
        _item.area = _cursor.getDouble(_cursorIndexOfArea);
        _item.workStartTime = _cursor.getLong(_cursorIndexOfWorkStartTime);
        _item.workEndTime = _cursor.getLong(_cursorIndexOfWorkEndTime);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.exceedMaxValue = _cursor.getInt(_cursorIndexOfExceedMaxValue);
        _item.is4G = _cursor.getInt(_cursorIndexOf_4g);
        // This field is 1 for every row here because of the WHERE clause.
        _item.is_delayed_calculation_upload = _cursor.getInt(_cursorIndexOfIsDelayedCalculationUpload);
        _item.sugarcane_sum = _cursor.getInt(_cursorIndexOfSugarcaneSum);
        if (_cursor.isNull(_cursorIndexOfCreateMeasureLandMap)) {
          _item.createMeasureLandMap = null;
        } else {
          _item.createMeasureLandMap = _cursor.getString(_cursorIndexOfCreateMeasureLandMap);
        }
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement goes back here since nothing reruns this query after it returns.
      _statement.release();
    }
  }

  /**
   * Empty because every column maps to a String, int, long or double field that Room binds and
   * reads without a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
