/*
 * Room implementation of ParamDao for the two-column param table. Both the insert and the update
 * run inside their own transaction and roll back if the statement throws. The lookup binds the
 * type, reads at most one row into a new Param, and returns null when no row is found.
 */
package com.norvovel.android.tuba40.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvovel.android.tuba40.db.entity.Param;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParamDao_Impl implements ParamDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Param> __insertionAdapterOfParam;

  private final EntityDeletionOrUpdateAdapter<Param> __updateAdapterOfParam;

  public ParamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParam = new EntityInsertionAdapter<Param>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets insertParam overwrite an existing row that clashes on a unique key, so
        // it doubles as an upsert.
        return "INSERT OR REPLACE INTO `param` (`param_type`,`param_content`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Param value) {
        if (value.paramType == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.paramType);
        }
        if (value.paramContent == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.paramContent);
        }
      }
    };
    // paramType is bound both as the new value and as the WHERE key, so this update can change
    // only param_content, never a row's param_type.
    this.__updateAdapterOfParam = new EntityDeletionOrUpdateAdapter<Param>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement rather than skip it.
        return "UPDATE OR ABORT `param` SET `param_type` = ?,`param_content` = ? WHERE `param_type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Param value) {
        if (value.paramType == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.paramType);
        }
        if (value.paramContent == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.paramContent);
        }
        if (value.paramType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.paramType);
        }
      }
    };
  }

  @Override
  public long insertParam(Param param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row.
      long _result = __insertionAdapterOfParam.insertAndReturnId(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateParam(Param param) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows updated, which is 0 when no stored row has this
      // param_type.
      _total +=__updateAdapterOfParam.handle(param);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Param queryParamByType(String paramType) {
    final String _sql = "SELECT * FROM param WHERE param_type == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds SQL NULL, and "param_type == NULL" is never true in SQL, so a null
    // argument always yields a null result.
    if (paramType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paramType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParamType = CursorUtil.getColumnIndexOrThrow(_cursor, "param_type");
      final int _cursorIndexOfParamContent = CursorUtil.getColumnIndexOrThrow(_cursor, "param_content");
      final Param _result;
      // Only the first row is read; if several rows ever shared a type, the first in cursor order
      // wins.
      if(_cursor.moveToFirst()) {
        _result = new Param();
        if (_cursor.isNull(_cursorIndexOfParamType)) {
          _result.paramType = null;
        } else {
          _result.paramType = _cursor.getString(_cursorIndexOfParamType);
        }
        if (_cursor.isNull(_cursorIndexOfParamContent)) {
          _result.paramContent = null;
        } else {
          _result.paramContent = _cursor.getString(_cursorIndexOfParamContent);
        }
      } else {
        // No matching row gives null, so callers must check before reading paramContent.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
