/*
 * Implements WorkWidthParamDao on a RoomDatabase. One INSERT OR REPLACE adapter serves both insert
 * methods. Each lookup binds its string arguments, runs a one-row query and maps that row onto a
 * new WorkWidthParam, or returns null. Writes run in their own transaction, reads run outside one,
 * and both first check that no suspending transaction is active. The two lookups differ only in
 * whether mach_type is part of the filter.
 */
package com.norvovel.android.tuba40.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvovel.android.tuba40.db.entity.WorkWidthParam;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class WorkWidthParamDao_Impl implements WorkWidthParamDao {
  /**
   * The database that both inserts and both lookups use; it also owns each insert's transaction.
   */
  private final RoomDatabase __db;

  /**
   * Shared by the single insert and the list insert, so both use the same replace-on-conflict SQL
   * and binding.
   */
  private final EntityInsertionAdapter<WorkWidthParam> __insertionAdapterOfWorkWidthParam;

  public WorkWidthParamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkWidthParam = new EntityInsertionAdapter<WorkWidthParam>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL so that SQLite picks a new id. A nonzero id that
        // equals an existing row makes OR REPLACE delete that row and insert these values under
        // the same id.
        return "INSERT OR REPLACE INTO `work_width_param` (`mach_name`,`mach_type`,`plot_plants`,`value`,`v_interval`,`p_interval`,`g_interval`,`width_name`,`width_type`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Binds 10 positions in the column order of createQuery; the three string getters may bind
      // NULL, and the int and double getters are bound as they are.
      @Override
      public void bind(SupportSQLiteStatement stmt, WorkWidthParam value) {
        if (value.getMachName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMachName());
        }
        if (value.getMachType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMachType());
        }
        stmt.bindLong(3, value.getPlotPlants());
        stmt.bindDouble(4, value.getValue());
        stmt.bindLong(5, value.getVideoInterval());
        stmt.bindLong(6, value.getPhotoInterval());
        stmt.bindLong(7, value.getGpsInterval());
        if (value.getWidthName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWidthName());
        }
        stmt.bindLong(9, value.getWidthType());
        stmt.bindLong(10, value.getId());
      }
    };
  }

  @Override
  public long insertWorkWidthParam(WorkWidthParam param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row; under REPLACE a key conflict does not throw.
      long _result = __insertionAdapterOfWorkWidthParam.insertAndReturnId(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertWorkWidthParamList(List<WorkWidthParam> params) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the elements in order inside one transaction and returns their ids in the same
      // order. For example, three params give a three-element array, and if any insert throws,
      // none are kept.
      long[] _result = __insertionAdapterOfWorkWidthParam.insertAndReturnIdsArray(params);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public WorkWidthParam queryWorkWidthParam(String widthType, String plotPlants, String machName,
      String machType) {
    final String _sql = "SELECT * FROM work_width_param WHERE width_type = ? AND plot_plants = ? AND mach_name = ? AND mach_type = ? ORDER BY id DESC LIMIT 1";
    // Pooled query object sized for four arguments; it is released in finally after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null argument is bound as NULL. Because column = NULL is never true in SQL, a null here
    // matches nothing and the method returns null.
    if (widthType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, widthType);
    }
    _argIndex = 2;
    if (plotPlants == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plotPlants);
    }
    _argIndex = 3;
    if (machName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, machName);
    }
    _argIndex = 4;
    if (machType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, machType);
    }
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed and the cursor is not copied; it is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All ten columns are resolved by name even though at most one row is read; a missing column
      // throws.
      final int _cursorIndexOfMachName = CursorUtil.getColumnIndexOrThrow(_cursor, "mach_name");
      final int _cursorIndexOfMachType = CursorUtil.getColumnIndexOrThrow(_cursor, "mach_type");
      final int _cursorIndexOfPlotPlants = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_plants");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfVideoInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "v_interval");
      final int _cursorIndexOfPhotoInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "p_interval");
      final int _cursorIndexOfGpsInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "g_interval");
      final int _cursorIndexOfWidthName = CursorUtil.getColumnIndexOrThrow(_cursor, "width_name");
      final int _cursorIndexOfWidthType = CursorUtil.getColumnIndexOrThrow(_cursor, "width_type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final WorkWidthParam _result;
      // With ORDER BY id DESC and LIMIT 1, the first row, if any, is the match with the highest
      // id. For example, if ids 4 and 9 both match, 9 is returned.
      if(_cursor.moveToFirst()) {
        _result = new WorkWidthParam();
        final String _tmpMachName;
        if (_cursor.isNull(_cursorIndexOfMachName)) {
          _tmpMachName = null;
        } else {
          _tmpMachName = _cursor.getString(_cursorIndexOfMachName);
        }
        _result.setMachName(_tmpMachName);
        final String _tmpMachType;
        if (_cursor.isNull(_cursorIndexOfMachType)) {
          _tmpMachType = null;
        } else {
          _tmpMachType = _cursor.getString(_cursorIndexOfMachType);
        }
        _result.setMachType(_tmpMachType);
        final int _tmpPlotPlants;
        _tmpPlotPlants = _cursor.getInt(_cursorIndexOfPlotPlants);
        _result.setPlotPlants(_tmpPlotPlants);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
        final int _tmpVideoInterval;
        _tmpVideoInterval = _cursor.getInt(_cursorIndexOfVideoInterval);
        _result.setVideoInterval(_tmpVideoInterval);
        final int _tmpPhotoInterval;
        _tmpPhotoInterval = _cursor.getInt(_cursorIndexOfPhotoInterval);
        _result.setPhotoInterval(_tmpPhotoInterval);
        final int _tmpGpsInterval;
        _tmpGpsInterval = _cursor.getInt(_cursorIndexOfGpsInterval);
        _result.setGpsInterval(_tmpGpsInterval);
        final String _tmpWidthName;
        if (_cursor.isNull(_cursorIndexOfWidthName)) {
          _tmpWidthName = null;
        } else {
          _tmpWidthName = _cursor.getString(_cursorIndexOfWidthName);
        }
        _result.setWidthName(_tmpWidthName);
        final int _tmpWidthType;
        _tmpWidthType = _cursor.getInt(_cursorIndexOfWidthType);
        _result.setWidthType(_tmpWidthType);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        // When no row matches, the result is null rather than an empty object, so callers must
        // check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as the four-argument lookup but without mach_type in the filter, so any machine type
   * matches. If two rows share width type, plants and machine name but differ in machine type, the
   * one with the higher id wins.
   */
  @Override
  public WorkWidthParam queryWorkWidthParam(String widthType, String plotPlants, String machName) {
    final String _sql = "SELECT * FROM work_width_param WHERE width_type = ? AND plot_plants = ? AND mach_name = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument binds as NULL and matches no row, which yields a null result.
    if (widthType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, widthType);
    }
    _argIndex = 2;
    if (plotPlants == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, plotPlants);
    }
    _argIndex = 3;
    if (machName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, machName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // mach_type is still read from the row although it is not filtered on, so the returned
      // object shows which machine type matched.
      final int _cursorIndexOfMachName = CursorUtil.getColumnIndexOrThrow(_cursor, "mach_name");
      final int _cursorIndexOfMachType = CursorUtil.getColumnIndexOrThrow(_cursor, "mach_type");
      final int _cursorIndexOfPlotPlants = CursorUtil.getColumnIndexOrThrow(_cursor, "plot_plants");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfVideoInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "v_interval");
      final int _cursorIndexOfPhotoInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "p_interval");
      final int _cursorIndexOfGpsInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "g_interval");
      final int _cursorIndexOfWidthName = CursorUtil.getColumnIndexOrThrow(_cursor, "width_name");
      final int _cursorIndexOfWidthType = CursorUtil.getColumnIndexOrThrow(_cursor, "width_type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final WorkWidthParam _result;
      // Only the first row is mapped; LIMIT 1 means there is no other.
      if(_cursor.moveToFirst()) {
        _result = new WorkWidthParam();
        final String _tmpMachName;
        if (_cursor.isNull(_cursorIndexOfMachName)) {
          _tmpMachName = null;
        } else {
          _tmpMachName = _cursor.getString(_cursorIndexOfMachName);
        }
        _result.setMachName(_tmpMachName);
        final String _tmpMachType;
        if (_cursor.isNull(_cursorIndexOfMachType)) {
          _tmpMachType = null;
        } else {
          _tmpMachType = _cursor.getString(_cursorIndexOfMachType);
        }
        _result.setMachType(_tmpMachType);
        final int _tmpPlotPlants;
        _tmpPlotPlants = _cursor.getInt(_cursorIndexOfPlotPlants);
        _result.setPlotPlants(_tmpPlotPlants);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
        final int _tmpVideoInterval;
        _tmpVideoInterval = _cursor.getInt(_cursorIndexOfVideoInterval);
        _result.setVideoInterval(_tmpVideoInterval);
        final int _tmpPhotoInterval;
        _tmpPhotoInterval = _cursor.getInt(_cursorIndexOfPhotoInterval);
        _result.setPhotoInterval(_tmpPhotoInterval);
        final int _tmpGpsInterval;
        _tmpGpsInterval = _cursor.getInt(_cursorIndexOfGpsInterval);
        _result.setGpsInterval(_tmpGpsInterval);
        final String _tmpWidthName;
        if (_cursor.isNull(_cursorIndexOfWidthName)) {
          _tmpWidthName = null;
        } else {
          _tmpWidthName = _cursor.getString(_cursorIndexOfWidthName);
        }
        _result.setWidthName(_tmpWidthName);
        final int _tmpWidthType;
        _tmpWidthType = _cursor.getInt(_cursorIndexOfWidthType);
        _result.setWidthType(_tmpWidthType);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        // Null when nothing matches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed; every column maps to a string, int, long or double.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
