/*
 * Callbacks through which TimeTablePresenter hands timetable results to the screen, on top of the
 * loading and error hooks from BaseView. Each success method receives the list or the server's
 * reply string, while errors reach the screen through showErrorTip rather than the Fail methods.
 */
package com.norvovel.android.tuba40.selfbooking;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.selfbooking.bean.TimeTableListBean;

import java.util.List;

public interface TimeTableView extends BaseView {

    /**
     * 索要时间表列表封装数据
     */
    void getTimeTableListSuccess(List<TimeTableListBean> list);

    void getTimeTableListFail(String fail);

    /**
     * 请求时间表添加
     */
    void getTimeTableAddSuccess(String data);

    void getTimeTableAddFail(String fail);

    /**
     * 请求时间表修改
     */
    void getTimeTableUpdateSuccess(String data);

    void getTimeTableUpdateFail(String fail);

    /**
     * 请求时间表删除
     */
    void getTimeTableDeleteSuccess(String data);

    void getTimeTableDeleteFail(String fail);
}
