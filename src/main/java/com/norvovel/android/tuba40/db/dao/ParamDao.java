/*
 * Room DAO for the param table. It offers a REPLACE insert, an update of a row matched on
 * param_type, and a single-row lookup by param_type that yields null when nothing matches.
 */
package com.norvovel.android.tuba40.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.norvovel.android.tuba40.db.constant.Constants;
import com.norvovel.android.tuba40.db.entity.Param;

@Dao
public interface ParamDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertParam(Param param);

    /**
     * Returns the number of rows changed; 0 means no row had that param_type.
     */
    @Update
    int updateParam(Param param);

    @Query("SELECT * FROM " + Constants.TABLE_NAME_PARAM + " WHERE param_type == :paramType")
    Param queryParamByType(String paramType);
}
