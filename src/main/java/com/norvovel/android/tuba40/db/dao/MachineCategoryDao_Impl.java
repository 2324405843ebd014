/*
 * Room implementation of MachineCategoryDao over the machine_category table: a batch upsert, a
 * delete of every row, and a synchronous read of all rows. Each write opens its own transaction
 * and marks it successful only after the statement returns, so an exception rolls the whole call
 * back. Reads map each cursor row through MachineCategory's two-argument constructor, keeping SQL
 * NULL as Java null.
 */
package com.norvovel.android.tuba40.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvovel.android.tuba40.db.entity.MachineCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MachineCategoryDao_Impl implements MachineCategoryDao {
  // Shared by all three methods; each one first asserts it is not running inside a suspending
  // transaction.
  private final RoomDatabase __db;

  // Binds categoryCode to slot 1 and categoryName to slot 2; a null field binds SQL NULL instead
  // of throwing.
  private final EntityInsertionAdapter<MachineCategory> __insertionAdapterOfMachineCategory;

  private final SharedSQLiteStatement __preparedStmtOfClearAllMachineCategory;

  public MachineCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMachineCategory = new EntityInsertionAdapter<MachineCategory>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique or primary key is deleted and the new
        // row takes its place rather than aborting the batch.
        return "INSERT OR REPLACE INTO `machine_category` (`machine_code`,`machine_name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MachineCategory value) {
        if (value.getCategoryCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryCode());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
      }
    };
    // Compiled once and reused; acquire and release must be paired so the shared statement returns
    // to its pool.
    this.__preparedStmtOfClearAllMachineCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM machine_category";
        return _query;
      }
    };
  }

  @Override
  public long[] insertMachineCategoryList(List<MachineCategory> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per list element in the same order, so an empty list yields an empty
      // array.
      long[] _result = __insertionAdapterOfMachineCategory.insertAndReturnIdsArray(list);
      // Must come before endTransaction; if an insert throws, this line is skipped and
      // endTransaction rolls back every row of the batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAllMachineCategory() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the try block, but released in the finally block after endTransaction, so
    // the statement is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllMachineCategory.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the affected-row count is discarded because the method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllMachineCategory.release(_stmt);
    }
  }

  @Override
  public List<MachineCategory> queryAllMachineCategory() {
    final String _sql = "SELECT * FROM machine_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws IllegalArgumentException if the column is absent, which happens when the table
      // schema and this mapping disagree.
      final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "machine_code");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "machine_name");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<MachineCategory> _result = new ArrayList<MachineCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MachineCategory _item;
        final String _tmpCategoryCode;
        if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
          _tmpCategoryCode = null;
        } else {
          _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item = new MachineCategory(_tmpCategoryCode,_tmpCategoryName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Declares no type converters, because both columns map straight to String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
