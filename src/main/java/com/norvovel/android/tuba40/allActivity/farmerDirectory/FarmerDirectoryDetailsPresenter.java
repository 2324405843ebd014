/*
 * Sends each of the detail screen's six requests through FarmerDirectoryDetailsModel and reports
 * back in the same three steps. On subscribe, the Disposable goes to mRxManage. On success, the
 * view's matching callback gets the reply. On failure, showErrorTip gets the message. The view
 * must be attached through the constructor before any request, because every callback uses mView.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.CutFarmerGateBean;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Presenter of one farmer's detail screen. Every request shows the loading dialog and hides it
 * on both outcomes; the screen's dialogDismiss rolls back switches that were not saved.
 */
public class FarmerDirectoryDetailsPresenter extends BasePresenter<FarmerDirectoryDetailsView, FarmerDirectoryDetailsModel> {

    /**
     * setVM supplies both mView and mModel, which every request method reads.
     */
    public FarmerDirectoryDetailsPresenter(FarmerDirectoryDetailsView mView) {
        setVM(mView, new FarmerDirectoryDetailsModel());
    }

    //农户详情
    public void farmerDetail(Map<String, String> map) {
        mModel.farmerDetail(map).subscribe(new CommonObserver<CutFarmerGateBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Runs when the subscription starts, before any reply, so the dialog is up for the
                // whole request.
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(CutFarmerGateBean data) {
                // stopLoading comes first, so the dialog is closed even if the success callback
                // throws.
                mView.stopLoading();
                mView.farmerDetailSucc(data);
            }

            @Override
            protected void _onError(String message) {
                // A failure never reaches farmerDetailSucc, so the screen keeps whatever it showed
                // before.
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    //添加收藏
    public void addCollect(Map<String, String> map) {
        // addCollect and cancelCollect are separate requests, and neither checks the current
        // collected state, so the caller chooses which one to send.
        mModel.addCollect(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                // The reply text is handed on unchanged.
                mView.addCollectSuc(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    //取消收藏
    public void cancelCollect(Map<String, String> map) {
        mModel.cancelCollect(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.cancelCollectSuc(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    //删除相册
    public void deleteFarmerAlbum(Map<String, String> map) {
        // On success the view gets only the reply text; updating the shown album list is left to
        // deleteAlbumSuccess.
        mModel.deleteFarmerAlbum(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.deleteAlbumSuccess(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Saves the do-not-disturb switches, crops or addresses; the screen remembers which one it sent.
     */
    public void updatefarmerDetail(Map<String, String> map) {
        // All three kinds of update share this request and the one updatefarmerDetailSuc callback.
        mModel.updatefarmerDetail(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.updatefarmerDetailSuc(data);
            }

            @Override
            protected void _onError(String message) {
                // On failure only the error tip is shown; the sent values are not restored here.
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Turns one stage of the farm's flow on or off (with the chosen work type as "opt" for the
     * first stage).
     */
    public void modifyFlowStatus(Map<String, String> map) {
        // Reports through modifyFlowStatusSuc; the flow list itself is not reloaded here.
        mModel.modifyFlowStatus(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.modifyFlowStatusSuc(data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
