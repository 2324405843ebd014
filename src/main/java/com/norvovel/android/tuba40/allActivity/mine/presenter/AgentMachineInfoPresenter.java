/*
 * Connects the agent machine screen to its model. Each public method subscribes to one model
 * Observable and sends the outcome back to the view. agentMachineInfo wraps its request in a
 * loading indicator, while getAgentLoc runs without one. Both register their subscription with
 * mRxManage and report failures through showErrorTip, using the message string the observer
 * supplies.
 */
package com.norvovel.android.tuba40.allActivity.mine.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.AgentLoc;
import com.norvovel.android.tuba40.allActivity.mine.bean.AgentMachineInfo;
import com.norvovel.android.tuba40.allActivity.mine.model.AgentMachineInfoModel;
import com.norvovel.android.tuba40.allActivity.mine.view.AgentMachineInfoView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AgentMachineInfoPresenter extends BasePresenter<AgentMachineInfoView, AgentMachineInfoModel> {

    public AgentMachineInfoPresenter(AgentMachineInfoView mView) {
        // A new model is built for each presenter, and the request methods reach it and the view
        // through mModel and mView.
        setVM(mView, new AgentMachineInfoModel());
    }

    public void agentMachineInfo(String json) {
        mModel.agentMachineInfo(json).subscribe(new CommonObserver<AgentMachineInfo>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("正在加载，请稍后...");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(AgentMachineInfo agentMachineInfo) {
                // The indicator is closed before the data is delivered, on success and on error
                // alike, so the view never handles a reply while the loading message is still up.
                mView.stopLoading();
                mView.agentMachineInfo(agentMachineInfo);
            }

            @Override
            protected void _onError(String error) {
                mView.stopLoading();
                mView.showErrorTip(error);
            }
        });
    }

    /**
     * Runs without a loading indicator, so neither the success nor the error path calls
     * stopLoading.
     */
    public void getAgentLoc(String mid) {
        mModel.getAgentLoc(mid).subscribe(new CommonObserver<List<AgentLoc>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(List<AgentLoc> s) {
                mView.getAgentLoc(s);
            }

            @Override
            protected void _onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }
}
