/*
 * Bridges the patrol screens and PatrolFieldModel: each public method subscribes to one model
 * request and forwards the result to one PatrolFieldView callback. Every observer here extends
 * PatrolObserver, which ties the subscription to mRxManage. On failure it closes the view's
 * loading dialog and shows the message. getAgentStatus is the only method that adds its own
 * handling for coded errors. Payment takes two calls in order: purchasePlotRecordYearFee yields
 * the order code that requestPay needs as codeStr.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.RequestPayBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the patrol field screens: each method sends one request through PatrolFieldModel
 * and hands the result to the matching PatrolFieldView callback. A failed request closes the
 * loading dialog and passes the message to showErrorTip.
 */
public class PatrolFieldPresenter extends BasePresenter<PatrolFieldView, PatrolFieldModel> {

    /**
     * Each presenter is given its own new PatrolFieldModel together with the view it reports to.
     */
    public PatrolFieldPresenter(PatrolFieldView view) {
        setVM(view, new PatrolFieldModel());
    }

    /**
     * Base observer of this presenter: keeps the subscription with the page and reports errors.
     */
    private abstract class PatrolObserver<T> extends CommonObserver<T> {
        @Override
        protected void _onSubscribe(Disposable disposable) {
            // Adding the disposable to mRxManage lets this request be disposed together with the
            // presenter's other requests.
            mRxManage.add(disposable);
        }

        @Override
        protected void _onError(String message) {
            // Closing the dialog before the toast keeps a failed request from leaving the progress
            // dialog open, whichever screen started it.
            mView.stopLoading();
            mView.showErrorTip(message);
        }
    }

    //获得该用户服务站信息,是否注册
    public void getAgentStatus(String mid) {
        mModel.getAgentStatus(mid).subscribe(new PatrolObserver<AgentStatusBean>() {
            @Override
            protected void _onNext(AgentStatusBean result) {
                mView.onGetAgentStatusSuc(result);
            }

            /**
             * The server answers with an error code when the user belongs to no service station.
             */
            @Override
            protected boolean _onError(String code, String message) {
                // Neither the code nor the message is looked at: any coded error is reported as an
                // unregistered user.
                mView.onGetAgentStatusFailUnRegister();
                return true;
            }
        });
    }

    //开始试用
    public void starTrial(String mid) {
        // The server's string answer goes to onStarTrialSuc unparsed.
        mModel.starTrial(mid).subscribe(new PatrolObserver<String>() {
            @Override
            protected void _onNext(String result) {
                mView.onStarTrialSuc(result);
            }
        });
    }

    //巡田档案
    public void getList(GetAllBean getAllBean) {
        // GetAllBean carries the list query; getAllTask takes the same type for the task list.
        mModel.getList(getAllBean).subscribe(new PatrolObserver<ArrayList<PatrolFieldFileBean>>() {
            @Override
            protected void _onNext(ArrayList<PatrolFieldFileBean> result) {
                mView.onGetListSuc(result);
            }
        });
    }

    //任务列表
    public void getAllTask(GetAllBean getAllBean) {
        mModel.getAllTask(getAllBean).subscribe(new PatrolObserver<ArrayList<PatrolFieldTaskBean>>() {
            @Override
            protected void _onNext(ArrayList<PatrolFieldTaskBean> result) {
                mView.onGetAllTaskSuc(result);
            }
        });
    }

    //全局图
    public void queryGlobalGraph(String mid) {
        // The global graph comes back as plain field records, the same type as the files list.
        mModel.queryGlobalGraph(mid).subscribe(new PatrolObserver<List<PatrolFieldFileBean>>() {
            @Override
            protected void _onNext(List<PatrolFieldFileBean> result) {
                mView.onQueryGlobalGraphSuc(result);
            }
        });
    }

    //巡田档案详情
    public void getPatrolFieldDetails(String id) {
        // Reloads one record by id; PatrolFieldDetailsActivity calls it when it is opened with a
        // record.
        mModel.getPatrolFieldDetails(id).subscribe(new PatrolObserver<PatrolFieldFileBean>() {
            @Override
            protected void _onNext(PatrolFieldFileBean result) {
                mView.onGetPatrolFieldDetailsSuc(result);
            }
        });
    }

    //获取任务详情
    public void getTaskById(String id, String mid) {
        // mid is the logged-in member, which PatrolFieldDetailsActivity sends along with the task
        // id.
        mModel.getTaskById(id, mid).subscribe(new PatrolObserver<PatrolFieldTaskBean>() {
            @Override
            protected void _onNext(PatrolFieldTaskBean result) {
                mView.onGetTaskById(result);
            }
        });
    }

    //创建田块
    public void plotRecordSave(PatrolFieldFileBean bean) {
        // The record returned by the server is forwarded, not the bean that was sent.
        mModel.plotRecordSave(bean).subscribe(new PatrolObserver<PatrolFieldFileBean>() {
            @Override
            protected void _onNext(PatrolFieldFileBean result) {
                mView.onPlotRecordSaveSuc(result);
            }
        });
    }

    //发布任务
    public void publishTask(PatrolFieldTaskBean bean) {
        // As with records, the task that goes to onPublishTaskSuc is the server's answer.
        mModel.publishTask(bean).subscribe(new PatrolObserver<PatrolFieldTaskBean>() {
            @Override
            protected void _onNext(PatrolFieldTaskBean result) {
                mView.onPublishTaskSuc(result);
            }
        });
    }

    //交任务
    public void replayTask(PatrolFieldReplayBean bean) {
        // The reply bean goes out, and the server's copy comes back to onReplayTaskSuc.
        mModel.replayTask(bean).subscribe(new PatrolObserver<PatrolFieldReplayBean>() {
            @Override
            protected void _onNext(PatrolFieldReplayBean result) {
                mView.onReplayTaskSuc(result);
            }
        });
    }

    //获取上传token
    public void getUploadToken() {
        // PublishTaskActivity asks for this token as soon as its presenter exists and needs it
        // before a voice note can be uploaded.
        mModel.getUploadToken().subscribe(new PatrolObserver<String>() {
            @Override
            protected void _onNext(String result) {
                mView.getUploadTokenSuc(result);
            }
        });
    }

    //购买巡田年费，返回订单号
    public void purchasePlotRecordYearFee(PatrolFieldPayBean bean) {
        // The answer is only an order code, which PatrolFieldPayActivity passes on to requestPay
        // as codeStr.
        mModel.purchasePlotRecordYearFee(bean).subscribe(new PatrolObserver<String>() {
            @Override
            protected void _onNext(String result) {
                mView.purchasePlotRecordYearFeeSuc(result);
            }
        });
    }

    //请求订单：会员id、订单号、支付渠道、金额
    public void requestPay(String mid, String codeStr, String payChannel, String amount) {
        // PatrolFieldPayActivity sends "ALI" or "WX" as payChannel; the answer holds either an
        // Alipay order string or WeChat parameters.
        mModel.requestPay(mid, codeStr, payChannel, amount).subscribe(new PatrolObserver<RequestPayBean>() {
            @Override
            protected void _onNext(RequestPayBean result) {
                mView.requestPaySuc(result);
            }
        });
    }
}
