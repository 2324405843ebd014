/*
 * Wraps each patrol-field backend call of the shared Api service and returns it as an RxJava
 * Observable for callers to subscribe to. Every method passes its arguments straight to the
 * service and composes RxHelper.handleResult() onto the stream. All calls therefore share that one
 * result-handling step, and callers receive the element type declared on each method.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.RequestPayBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; every method looks up Api.getInstance() at the moment it is called.
 */
public class PatrolFieldModel implements BaseModel {
    //创建田块
    public Observable<PatrolFieldFileBean> plotRecordSave(PatrolFieldFileBean patrolFieldFileBean) {
        return Api.getInstance().service.plotRecordSave(patrolFieldFileBean).compose(RxHelper.handleResult());
    }

    //发布任务
    public Observable<PatrolFieldTaskBean> publishTask(PatrolFieldTaskBean patrolFieldAddTaskBean) {
        return Api.getInstance().service.publishTask(patrolFieldAddTaskBean).compose(RxHelper.handleResult());
    }

    //巡田档案
    public Observable<ArrayList<PatrolFieldFileBean>> getList(GetAllBean getAllBean) {
        // getList and getAllTask take the same GetAllBean request type and differ only in the
        // service endpoint and the list element type they return.
        return Api.getInstance().service.getList(getAllBean).compose(RxHelper.handleResult());
    }

    //任务列表
    public Observable<ArrayList<PatrolFieldTaskBean>> getAllTask(GetAllBean getAllBean) {
        return Api.getInstance().service.getAllTask(getAllBean).compose(RxHelper.handleResult());
    }

    //获取任务详情
    public Observable<PatrolFieldTaskBean> getTaskById(String task_id, String user_id) {
        // A task is looked up by both task id and user id.
        return Api.getInstance().service.getTaskById(task_id, user_id).compose(RxHelper.handleResult());
    }

    //巡田档案详情
    public Observable<PatrolFieldFileBean> getPatrolFieldDetails(String plot_id) {
        return Api.getInstance().service.getPatrolFieldDetails(plot_id).compose(RxHelper.handleResult());
    }

    //未读数量
    public Observable<String> getAllUnRead(String user_id) {
        // The unread count is delivered as a String, not as a number.
        return Api.getInstance().service.getAllUnRead(user_id).compose(RxHelper.handleResult());
    }

    //全局图
    public Observable<List<PatrolFieldFileBean>> queryGlobalGraph(String user_id) {
        return Api.getInstance().service.queryGlobalGraph(user_id).compose(RxHelper.handleResult());
    }

    //查询服务站下工作员列表
    public Observable<List<ExecutorBean>> queryExecutor(String agentId) {
        return Api.getInstance().service.queryExecutor(agentId).compose(RxHelper.handleResult());
    }

    //获得该用户服务站信息,是否注册
    public Observable<AgentStatusBean> getAgentStatus(String user_id) {
        // Feeds the status checks in PatrolFieldFragment, which reads agentStatus, isAdmin and the
        // trial fields from the returned bean.
        return Api.getInstance().service.getAgentStatus(user_id).compose(RxHelper.handleResult());
    }

    //删除任务
    public Observable<String> deleteTask(String task_id) {
        return Api.getInstance().service.deleteTask(task_id).compose(RxHelper.handleResult());
    }

    //完成任务
    public Observable<String> completedTask(String task_id) {
        return Api.getInstance().service.completedTask(task_id).compose(RxHelper.handleResult());
    }
    //开始试用
    public Observable<String> starTrial(String user_id) {
        // Yields only a String; PatrolFieldFragment calls getAgentStatus again afterwards instead
        // of reading this value.
        return Api.getInstance().service.starTrial(user_id).compose(RxHelper.handleResult());
    }
    //交任务
    public Observable<PatrolFieldReplayBean> replayTask(PatrolFieldReplayBean patrolFieldReplayBean) {
        return Api.getInstance().service.replayTask(patrolFieldReplayBean).compose(RxHelper.handleResult());
    }
//获取上传token
    public Observable<String> getUploadToken( ) {
        // Takes no arguments, and the token comes back as a String.
        return Api.getInstance().service.getUploadToken().compose(RxHelper.handleResult());
    }
    //请求订单
    public Observable<RequestPayBean> requestPay(String user_id, String codeStr, String payChannel, String amount) {
        // Order code and amount are sent as strings, in exactly the form the caller passes them.
        return Api.getInstance().service.requestPay(user_id, codeStr, payChannel, amount).compose(RxHelper.handleResult());
    }
    //购买巡田年费
    public Observable<String> purchasePlotRecordYearFee(PatrolFieldPayBean patrolFieldPayBean) {
        return Api.getInstance().service.purchasePlotRecordYearFee(patrolFieldPayBean).compose(RxHelper.handleResult());
    }

}
