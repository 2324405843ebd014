/*
 * Room DAO for per-work GPS points. It covers single and batch inserts, an RxJava Single over
 * every row, one work record's points in ascending id order, and a delete of those points that
 * returns the count removed.
 */
package com.norvovel.android.tuba40.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.norvovel.android.tuba40.db.constant.Constants;
import com.norvovel.android.tuba40.db.entity.WorkGpsHistory;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface WorkGpsHistoryDao {

    @Insert
    long insertWorkGpsHistory(WorkGpsHistory gpsHistory);

    @Insert
    long[] insertWorkGpsHistoryList(List<WorkGpsHistory> gpsHistoryList);

    @Query("SELECT * FROM "+Constants.TABLE_NAME_WORK_GPS_HISTORY)
    Single<List<WorkGpsHistory>> queryAll();


    @Query("SELECT * FROM "+Constants.TABLE_NAME_WORK_GPS_HISTORY+ " WHERE work_history_id = :workHistoryId ORDER BY id ASC")
    List<WorkGpsHistory> queryByHistoryId(long workHistoryId);

    @Query("DELETE FROM "+Constants.TABLE_NAME_WORK_GPS_HISTORY+" WHERE work_history_id = :workHistoryId")
    int deleteGpsHistoryByWorkHistoryId(long workHistoryId);

}
