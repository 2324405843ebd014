/*
 * Declares the callbacks through which a screen receives results about patrol tasks, agent status,
 * field records, payment and upload tokens. Every method has an empty default body, so each screen
 * overrides only the results it uses. PatrolFieldSelectActivity, for example, overrides
 * onGetListSuc, while its loading and error callbacks are inherited through BaseView.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.RequestPayBean;

import java.util.ArrayList;
import java.util.List;

interface PatrolFieldView extends BaseView {

    default void onPublishTaskSuc(PatrolFieldTaskBean response) {
    }

    default void onGetTaskById(PatrolFieldTaskBean response) {
    }

    default void onGetAgentStatusFailUnRegister() {
    }

    default void onGetAgentStatusSuc(AgentStatusBean response) {
    }

    default void onGetAllTaskSuc(ArrayList<PatrolFieldTaskBean> response) {
    }

    default void onGetAllUnReadSuc(String response) {
    }

    /**
     * Delivers one page of field records; PatrolFieldSelectActivity reads its size to detect the
     * last page, so the list passed there must not be null.
     */
    default void onGetListSuc(ArrayList<PatrolFieldFileBean> response) {
    }

    default void onStarTrialSuc(String response) {
    }

    default void onGetPatrolFieldDetailsSuc(PatrolFieldFileBean response) {
    }

    default void onCompletedTaskSuc(String response) {
    }

    default void onPlotRecordSaveSuc(PatrolFieldFileBean response) {
    }

    default void purchasePlotRecordYearFeeSuc(String response) {
    }

    default void onDeleteTaskSuc(String response) {
    }

    default void getUploadTokenSuc(String response) {
    }

    default void onQueryExecutorSuc(List<ExecutorBean> response) {
    }

    default void onQueryGlobalGraphSuc(List<PatrolFieldFileBean> response) {
    }

    default void onReplayTaskSuc(PatrolFieldReplayBean response) {

    }

    default void requestPaySuc(RequestPayBean response) {

    }
}
