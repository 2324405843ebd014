package com.norvovel.android.tuba40.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norvovel.android.tuba40.db.constant.Constants;
import com.norvovel.android.tuba40.db.entity.MachineCategory;

import java.util.List;

/**
 * Room DAO for the locally cached machine categories, refreshed from the server at start-up.
 */
@Dao
public interface MachineCategoryDao {

    /**
     * REPLACE overwrites a category with the same code; returns one row id per element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertMachineCategoryList(List<MachineCategory> list);

    /**
     * Clearing before an insert drops categories the server no longer lists, which REPLACE alone
     * would keep in the cache.
     */
    @Query("DELETE FROM " + Constants.TABLE_NAME_MACHINE_CATEGORY)
    void clearAllMachineCategory();

    /**
     * Returns an empty list when nothing is cached.
     */
    @Query("SELECT * FROM " + Constants.TABLE_NAME_MACHINE_CATEGORY)
    List<MachineCategory> queryAllMachineCategory();
}
