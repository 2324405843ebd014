/*
 * Declares Room access to work width parameters. The inserts replace any conflicting row. The
 * lookups return the match with the highest id for a width type, planting value and machine name,
 * optionally narrowed by machine type.
 */
package com.norvovel.android.tuba40.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norvovel.android.tuba40.db.entity.WorkWidthParam;

import java.util.List;

/**
 * 作业幅宽配置相关
 */
@Dao
public interface WorkWidthParamDao {

    /**
     * REPLACE removes the row with the conflicting key before inserting, so the new values take
     * that row's place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertWorkWidthParam(WorkWidthParam param);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertWorkWidthParamList(List<WorkWidthParam> params);

    /**
     * At most one row is returned, the one with the highest id among the matches, or null when
     * none match.
     */
    @Query("SELECT * FROM work_width_param WHERE width_type = :widthType AND plot_plants = :plotPlants AND mach_name = :machName AND mach_type = :machType ORDER BY id DESC LIMIT 1")
    WorkWidthParam queryWorkWidthParam(String widthType, String plotPlants, String machName, String machType);

    @Query("SELECT * FROM work_width_param WHERE width_type = :widthType AND plot_plants = :plotPlants AND mach_name = :machName ORDER BY id DESC LIMIT 1")
    WorkWidthParam queryWorkWidthParam(String widthType, String plotPlants, String machName);

}
