/*
 * Declares the Room queries over the work_history table. They select one user's local works by
 * upload flags, calculation status or id, and there are also insert, update and delete-by-id
 * operations. The filtered lists come back newest first by date. The Single-returning queries run
 * when subscribed; the others block the calling thread.
 */
package com.norvovel.android.tuba40.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.norvovel.android.tuba40.db.entity.WorkHistory;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface WorkHistoryDao {
    @Insert
    long insertWorkHistory(WorkHistory workHistory);

    @Update
    int update(WorkHistory workHistory);

    /**
     * Only rows whose uploadStatus and ossUploadStatus are both 0 are returned.
     */
    @Query("SELECT * FROM work_history WHERE user_id = :userId AND isLocalWork = 1 AND uploadStatus = 0 AND ossUploadStatus = 0 ORDER BY date DESC")
    Single<List<WorkHistory>> queryLocalWorkHistory(String userId);

    @Query("SELECT * FROM work_history WHERE user_id = :userId AND isLocalWork = 1 AND uploadStatus = 0 AND ossUploadStatus = 0 " +
            "ORDER BY date DESC")
    Single<List<WorkHistory>> queryLocalWorkHistoryExceedMaxValue(String userId);

    /**
     * Same filter as above except that the caller chooses the uploadStatus value; ossUploadStatus
     * must still be 0.
     */
    @Query("SELECT * FROM work_history WHERE user_id = :userId AND isLocalWork = 1 AND uploadStatus = :status AND ossUploadStatus = 0 ORDER BY date DESC")
    Single<List<WorkHistory>> queryWorkHistory(String userId, int status);

    /**
     * A row matches when either flag is 1, so a row with uploadStatus 1 and ossUploadStatus 0 is
     * included.
     */
    @Query("SELECT * FROM work_history WHERE user_id = :userId AND isLocalWork = 1 AND " +
            "(uploadStatus = 1 OR ossUploadStatus = 1) ORDER BY date DESC")
    List<WorkHistory> queryUnUploadedOnlineWorkHistory(String userId);

    @Query("SELECT * FROM work_history WHERE user_id = :userId AND isLocalWork = 1 AND " +
            "status = 3 ORDER BY date DESC")
    List<WorkHistory> queryDelayedCalculationUploadWorkHistory(String userId);

    @Query("SELECT * FROM work_history WHERE history_id = :historyId")
    WorkHistory queryWorkHistoryByHistoryId(long historyId);

    @Query("DELETE FROM work_history WHERE history_id = :historyId")
    int deleteWorkHistoryById(long historyId);

    /**
     * Orders by history_id rather than date and applies no status filter. The list therefore holds
     * at most the row with this user's highest id, or is empty.
     */
    @Query("SELECT * FROM work_history WHERE user_id = :userId AND isLocalWork = 1 ORDER BY history_id DESC LIMIT 1")
    List<WorkHistory> queryLastUnloadedWorkHistory(String userId);
}
