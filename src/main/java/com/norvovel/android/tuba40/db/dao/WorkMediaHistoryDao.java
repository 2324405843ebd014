/*
 * Declares Room access to work_media_history rows, each tied to a parent work history through
 * work_history_id. It covers a single insert that returns the new row id, single and batch updates
 * that return affected-row counts, and delete or select of all rows of one parent.
 */
package com.norvovel.android.tuba40.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.norvovel.android.tuba40.db.entity.WorkMediaHistory;

import java.util.List;

@Dao
public interface WorkMediaHistoryDao {
    @Insert
    long insertWorkMediaHistory(WorkMediaHistory workMediaHistory);

    @Update
    int batchUpdateWorkMediaHistory(List<WorkMediaHistory> list);

    @Update
    int updateWorkMediaHistory(WorkMediaHistory item);

    @Query("DELETE FROM work_media_history WHERE work_history_id = :workHistoryId")
    int deleteMediaHistoryByWorkHistoryId(long workHistoryId);

    @Query("SELECT * FROM work_media_history WHERE work_history_id = " +
            ":workHistoryId")
    List<WorkMediaHistory> queryWorkMediaHistoryByHistoryId(long workHistoryId);
}
