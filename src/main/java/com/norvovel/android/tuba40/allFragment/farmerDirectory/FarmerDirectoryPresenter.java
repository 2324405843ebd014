/*
 * Runs each farmer directory request through FarmerDirectoryModel and routes its outcome to
 * FarmerDirectoryView. Every method subscribes with a CommonObserver: _onSubscribe adds the
 * Disposable to mRxManage, _onNext hands the bean to a ...Suc callback, and _onError reports the
 * message. The three user actions, addCollect, cancelCollect and detailByNumber, open a loading
 * dialog on subscribe and close it on both the success and the error path; the background loads
 * open none. Errors go to showErrorTip, except for the list and detailByNumber, which have
 * callbacks of their own.
 */
package com.norvovel.android.tuba40.allFragment.farmerDirectory;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.QueryOptionsBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allFragment.farmerDirectory.bean.FarmerDirectoryBean;
import com.norvovel.android.tuba40.allFragment.farmerDirectory.bean.FarmerDirectoryListBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * Presenter of the farmer directory tab: the list, the user's own entry, the banner, the filter
 * options, collecting and the service station lookup.
 */
public class FarmerDirectoryPresenter extends BasePresenter<FarmerDirectoryView, FarmerDirectoryModel> {

    /**
     * A fresh FarmerDirectoryModel is made for each presenter and passed with the view to setVM.
     * Every request method below reads mView and mModel, so this is the presenter's only setup.
     */
    public FarmerDirectoryPresenter(FarmerDirectoryView mView) {
        setVM(mView, new FarmerDirectoryModel());
    }

    /**
     * The list shows no loading dialog (the pull-to-refresh layout shows its own state); a failure
     * goes to getFarmerDirectoryListFail so the paging state is ended.
     */
    public void getFarmerDirectoryList(Map<String, String> map) {
        mModel.getFarmerDirectoryList(map).subscribe(new CommonObserver<FarmerDirectoryBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Registering the Disposable with mRxManage lets this request be disposed together
                // with the presenter's other subscriptions.
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(FarmerDirectoryBean farmerDirectoryBean) {
                mView.getFarmerDirectoryListSuc(farmerDirectoryBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getFarmerDirectoryListFail(message);
            }
        });
    }

    //本人的农户信息
    public void getFarmerDirectorySelf(Map<String, String> map) {
        mModel.getFarmerDirectorySelf(map).subscribe(new CommonObserver<FarmerDirectoryListBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(FarmerDirectoryListBean farmerDirectoryListBean) {
                mView.getFarmerDirectorySelfSuc(farmerDirectoryListBean);
            }

            @Override
            protected void _onError(String message) {
                // On failure only a tip is shown and getFarmerDirectorySelfSuc is not called, so
                // whatever the view already shows for the user's own entry stays.
                mView.showErrorTip(message);
            }
        });
    }

    //轮播图数据
    public void getMachineDirectoryBanner(Map<String, String> map) {
        mModel.getMachineDirectoryBanner(map).subscribe(new CommonObserver<List<MachineBannerBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(List<MachineBannerBean> machineBannerBeans) {
                // The banner list is handed on as received, with no filtering or checks here.
                mView.getMachineDirectoryBannerSuc(machineBannerBeans);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }

    //添加收藏
    public void addCollect(Map<String, String> map) {
        mModel.addCollect(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The dialog opens as soon as the request is subscribed, so both terminal paths
                // below must call stopLoading or the dialog stays on screen.
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                // stopLoading runs first, so the view handles the result with the dialog already
                // closed.
                mView.addCollectSuc(s);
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
                // Follows the same dialog pairing as addCollect: opened here, closed on success
                // and on error.
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.cancelCollectSuc(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Looks up a service station by its number; a failure goes to detailByNumberError.
     */
    public void detailByNumber(String number) {
        mModel.detailByNumber(number).subscribe(new CommonObserver<ServiceSiteBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(ServiceSiteBean serviceSiteBean) {
                mView.stopLoading();
                mView.detailByNumberSuc(serviceSiteBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // The dialog is closed first, then the message goes to detailByNumberError rather
                // than showErrorTip, so the view decides how an unknown number is reported.
                mView.detailByNumberError(message);
            }
        });
    }

    //筛选条件
    public void getQueryOptions() {
        mModel.getQueryOptions().subscribe(new CommonObserver<QueryOptionsBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // No loading dialog is shown for the filter options. A failure only shows a tip
                // and leaves getQueryOptionsSucc uncalled.
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(QueryOptionsBean queryOptionsBean) {
                mView.getQueryOptionsSucc(queryOptionsBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        });
    }
}
