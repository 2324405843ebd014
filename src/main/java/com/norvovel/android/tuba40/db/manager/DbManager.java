/*
 * Process-wide access point to TubaDatabase. getInstance lazily builds the single DbManager, and
 * saveAutoTrackParam stores auto-track settings as a JSON Param row.
 */
package com.norvovel.android.tuba40.db.manager;

import com.google.gson.Gson;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.db.database.TubaDatabase;
import com.norvovel.android.tuba40.db.entity.Param;
import com.norvovel.android.tuba40.db.entity.WorkGpsHistory;

import java.util.List;

public class DbManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile DbManager dbManager;

    private TubaDatabase database;

    private DbManager() {
        database = TubaDatabase.getInstance();
    }

    public static DbManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two racing
        // threads from each constructing one.
        if (dbManager == null) {
            synchronized (DbManager.class) {
                if (dbManager == null) {
                    dbManager = new DbManager();
                }
            }
        }
        return dbManager;
    }

    //保存auto track param
    public void saveAutoTrackParam(AutoTrackParamsBean paramsBean) {
        // The row's type tag marks it as auto-track settings and its content is the whole bean as
        // Gson JSON. The insert runs on the calling thread.
        Param param = new Param();
        param.paramType = "param_type_auto_track";
        param.paramContent = new Gson().toJson(paramsBean);
        database.paramDao().insertParam(param);
    }

    public void queryGpsHistoryList() {

    }

    public void saveGpsHistory(WorkGpsHistory workGpsHistory) {

    }

    public void saveGpsHistoryList(List<WorkGpsHistory> gpsHistoryList) {

    }
}
