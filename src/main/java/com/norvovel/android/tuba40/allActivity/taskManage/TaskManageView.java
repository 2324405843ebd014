/*
 * Callback the task-management presenter calls to deliver a loaded bean on success.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.TaskManageBean;

public interface TaskManageView extends BaseView {
    void getTaskManageSuccess(TaskManageBean taskBean);
}
