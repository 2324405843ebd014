/*
 * Presents the Mine tab by subscribing to MineModel's requests and forwarding each result to
 * MineView. Every subscription hands its Disposable to mRxManage in _onSubscribe. The two requests
 * that show a loading dialog stop it first in both _onNext and _onError, and only then report the
 * result. Failures are handled differently per request: one is ignored, one gets its own view
 * callback, and one goes to the generic error tip.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.EviAuditoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ShareInfoBean;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the "mine" tab. The member and station lookups run in the background without a
 * loading dialog; the approver lookup and the share info answer a tap and show one.
 */
public class MinePresenter extends BasePresenter<MineView, MineModel> {

    /**
     * Pairs the given view with a new MineModel; mView and mModel are used by every request below.
     */
    public MinePresenter(MineView view) {
        setVM(view, new MineModel());
    }

    /**
     * 获取个人信息. A failure keeps the stored member as it is.
     */
    public void memberDetails(String id) {
        mModel.memberDetails(id).subscribe(new CommonObserver<LoginBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(LoginBean bean) {
                mView.getUserInfoSuccess(bean);
            }

            // The error message is discarded and the view is not told about the failure.
            @Override
            protected void _onError(String msg) {
            }
        });
    }

    /**
     * 服务站申请状态
     */
    public void detailByMid(String mid) {
        mModel.detailByMid(mid).subscribe(new CommonObserver<ServiceSiteBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(ServiceSiteBean bean) {
                mView.detailByMidSuccess(bean);
            }

            @Override
            protected void _onError(String msg) {
                // The raw message goes to a dedicated callback rather than showErrorTip, so the
                // view can react to specific server messages.
                mView.detailByMidErrorTip(msg);
            }
        });
    }

    /**
     * 村级审批员认证状态
     */
    public void applyDetailByMid(String mid) {
        mModel.applyDetailByMid(mid).subscribe(new CommonObserver<EviAuditoBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                // The dialog opens at subscription, before any response, so it must be closed on
                // both the success and the error path.
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(EviAuditoBean bean) {
                // The dialog is closed before the result is delivered, so it is already gone when
                // the view reacts.
                mView.stopLoading();
                mView.applyDetailByMidSuc(bean);
            }

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                // Unlike detailByMid, the error message is not passed on; the view only learns
                // that the lookup failed.
                mView.applyDetailByMidError();
            }
        });
    }

    /**
     * 分享信息
     */
    public void getShareInfo() {
        mModel.getShareInfo().subscribe(new CommonObserver<ShareInfoBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(ShareInfoBean bean) {
                mView.stopLoading();
                mView.getShareInfoSuccess(bean);
            }

            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                // A share-info failure uses the generic error tip with the server's message.
                mView.showErrorTip(msg);
            }
        });
    }
}
