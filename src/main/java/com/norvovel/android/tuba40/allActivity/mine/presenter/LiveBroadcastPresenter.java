/*
 * Drives the live-broadcast screens. Each public method subscribes to the matching
 * LiveBroadcastModel call and passes the result to a view callback named after it with a Succ
 * suffix. Every request registers its subscription with mRxManage. Every error path closes the
 * loading indicator and shows the error text through showErrorTip. Most methods open the indicator
 * in _onSubscribe and close it before delivering data; device4gtimeUsing only closes it.
 */
package com.norvovel.android.tuba40.allActivity.mine.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastApplyInfoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastBaseInfoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastDeviceInfoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastLivePreviewBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastLiveTimeUsingBean;
import com.norvovel.android.tuba40.allActivity.mine.model.LiveBroadcastModel;
import com.norvovel.android.tuba40.allActivity.mine.view.LiveBroadcastView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class LiveBroadcastPresenter extends BasePresenter<LiveBroadcastView, LiveBroadcastModel> {
    public LiveBroadcastPresenter(LiveBroadcastView mView) {
        // The model created here is the one every method below reaches through mModel.
        setVM(mView, new LiveBroadcastModel());
    }

    public void baseInfo(String userId) {
        mModel.baseInfo(userId).subscribe(new CommonObserver<LiveBroadcastBaseInfoBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The loading message appears as soon as the subscription starts, before any reply
                // arrives. The Disposable is registered with mRxManage right after.
                mView.showLoading("正在加载，请稍后...");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(LiveBroadcastBaseInfoBean policyInsuranceInfoBean) {
                mView.stopLoading();
                mView.baseInfoSucc(policyInsuranceInfoBean);
            }

            @Override
            protected void _onError(String error) {
                // Errors arrive from CommonObserver as a message string rather than a Throwable,
                // so the view can show it as is.
                mView.stopLoading();
                mView.showErrorTip(error);
            }
        });
    }

    public void device4gGetList(String userId, String mobile, String cameraNo, String online) {
        // The four filter strings go to the model in the order they arrive. The view receives the
        // whole list in a single call to device4gGetListSucc.
        mModel.device4gGetList(userId, mobile, cameraNo, online).subscribe(new CommonObserver<List<LiveBroadcastDeviceInfoBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("正在加载，请稍后...");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(List<LiveBroadcastDeviceInfoBean> liveBroadcastDeviceInfoBeans) {
                mView.stopLoading();
                mView.device4gGetListSucc(liveBroadcastDeviceInfoBeans);
            }

            @Override
            protected void _onError(String error) {
                mView.stopLoading();
                mView.showErrorTip(error);
            }
        });
    }


    public void device4gApply(String userId, String mobile, String cameraNo) {
        mModel.device4gApply(userId, mobile, cameraNo).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("正在加载，请稍后...");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String liveBroadcastApplyBean) {
                mView.stopLoading();
                // The apply call yields a plain string, which is passed unchanged to
                // device4gApplySucc; the presenter does not interpret it.
                mView.device4gApplySucc(liveBroadcastApplyBean);
            }

            @Override
            protected void _onError(String error) {
                mView.stopLoading();
                mView.showErrorTip(error);
            }
        });
    }

    public void device4gApplyList(String userId) {
        // The reply is a single LiveBroadcastApplyInfoBean, not a list, and it goes to
        // device4gApplyListSucc as is.
        mModel.device4gApplyList(userId).subscribe(new CommonObserver<LiveBroadcastApplyInfoBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("正在加载，请稍后...");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(LiveBroadcastApplyInfoBean liveBroadcastApplyInfoBeans) {
                mView.stopLoading();
                mView.device4gApplyListSucc(liveBroadcastApplyInfoBeans);
            }

            @Override
            protected void _onError(String error) {
                mView.stopLoading();
                mView.showErrorTip(error);
            }
        });
    }


    public void device4gApplyDeal(String id, String status) {
        mModel.device4gApplyDeal(id, status).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("正在加载，请稍后...");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                // The result string for the processed application goes straight to the view, after
                // the indicator is closed.
                mView.device4gApplyDealSucc(result);
            }

            @Override
            protected void _onError(String error) {
                mView.stopLoading();
                mView.showErrorTip(error);
            }
        });
    }


    /**
     * There is no showLoading here, yet both paths still call stopLoading. An indicator started
     * elsewhere is therefore closed when this reply arrives.
     */
    public void device4gtimeUsing(String userId, int useTime, String cameraNo) {
        mModel.device4gtimeUsing(userId, useTime, cameraNo).subscribe(new CommonObserver<LiveBroadcastLiveTimeUsingBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(LiveBroadcastLiveTimeUsingBean liveBroadcastLiveTimeUsingBean) {
                // The indicator call comes before the bean is delivered to device4gtimeUsingSucc,
                // the same order used by the other methods.
                mView.stopLoading();
                mView.device4gtimeUsingSucc(liveBroadcastLiveTimeUsingBean);
            }

            @Override
            protected void _onError(String error) {
                mView.stopLoading();
                mView.showErrorTip(error);
            }
        });
    }

    public void livePreview(String clientId) {
        // The model turns clientId into the JSON request body. The preview bean from the reply
        // goes to livePreviewSucc.
        mModel.livePreview(clientId).subscribe(new CommonObserver<LiveBroadcastLivePreviewBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("正在加载，请稍后...");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(LiveBroadcastLivePreviewBean liveBroadcastLivePreviewBean) {
                mView.stopLoading();
                mView.livePreviewSucc(liveBroadcastLivePreviewBean);
            }

            @Override
            protected void _onError(String error) {
                mView.stopLoading();
                mView.showErrorTip(error);
            }
        });
    }
}
