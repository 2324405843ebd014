/*
 * Success callbacks the presenter calls for the query, cancel and delete requests; the loading and
 * error methods come from BaseView.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.QueryAppealRowsBean;

import java.util.List;

/****
 * 我的申诉
 */
public interface MyAppealView extends BaseView {
    void getQueryAppealSuccess(List<QueryAppealRowsBean> queryAppealRowsBeans);
    void cancelAppealSuccess();
    void deleteAppealSuccess();
}
