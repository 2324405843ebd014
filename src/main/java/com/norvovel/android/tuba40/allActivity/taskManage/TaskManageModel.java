/*
 * Fetches the task-management flags for a member id from the shared API service; the response
 * passes through RxHelper.handleResult before the presenter receives the TaskManageBean.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.TaskManageBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

public class TaskManageModel implements BaseModel {
    public Observable<TaskManageBean> getTaskManageInfo(String mid){
        return Api.getInstance().service.getTaskManageInfo(mid)
                .compose(RxHelper.handleResult());
    }
}
