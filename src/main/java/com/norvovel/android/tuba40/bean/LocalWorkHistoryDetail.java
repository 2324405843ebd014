package com.norvovel.android.tuba40.bean;

import com.norvovel.android.tuba40.db.entity.WorkGpsHistory;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.entity.WorkMediaHistory;

import java.util.List;

/**
 * One locally stored work record together with its GPS points and media, as read back from the
 * database for upload.
 */
public class LocalWorkHistoryDetail {

    private WorkHistory workHistory;

    /**
     * Stays null until set, so null and an empty list remain different.
     */
    private List<WorkGpsHistory> workGpsHistoryList;

    private List<WorkMediaHistory> workMediaHistoryList;

    /**
     * Only setters are declared, and the lists are stored as given rather than copied, so later
     * changes to them show here.
     */
    public void setWorkHistory(WorkHistory workHistory) {
        this.workHistory = workHistory;
    }

    public void setWorkGpsHistoryList(List<WorkGpsHistory> workGpsHistoryList) {
        this.workGpsHistoryList = workGpsHistoryList;
    }

    public void setWorkMediaHistoryList(List<WorkMediaHistory> workMediaHistoryList) {
        this.workMediaHistoryList = workMediaHistoryList;
    }
}
