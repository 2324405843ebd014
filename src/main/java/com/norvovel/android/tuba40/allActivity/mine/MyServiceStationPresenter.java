/*
 * Drives the service-station screen. Each public method subscribes to one model Observable,
 * registers the subscription in mRxManage, shows a loading message, and on completion routes the
 * bean or the error text to a matching MyServiceStationView callback. querySiteMems and
 * detailByMid each have a second overload whose boolean decides whether stopLoading runs on
 * success, and errors stop loading in every method. shareForSite and memberDetails report failures
 * through showErrorTip, while the member-list and site-detail calls use their own error callbacks.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.QuerySiteMemsBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ShareForSiteBean;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyServiceStationPresenter extends BasePresenter<MyServiceStationView,MyServiceStationModel> {
    /**
     * The view and a new model are handed to setVM, and the query methods below read them back as
     * mView and mModel.
     */
    public MyServiceStationPresenter(MyServiceStationView v) { setVM(v, new MyServiceStationModel()); }

    public void querySiteMems(Map<String, String> parms) {
        mModel.querySiteMems(parms).subscribe(new CommonObserver<QuerySiteMemsBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The subscription is registered in mRxManage before the loading message is shown.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onNext(QuerySiteMemsBean response) {
                mView.stopLoading();
                mView.querySiteMemsSuc(response);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.querySiteMemsError(message);
            }
        });
    }

    /**
     * Sends the same request and uses the same callbacks as the one-argument version, except that
     * the success path calls stopLoading only when isQuietLoad is true. With false, the view
     * receives the result without stopLoading being called here.
     */
    public void querySiteMems(Map<String, String> parms,boolean isQuietLoad) {
        mModel.querySiteMems(parms).subscribe(new CommonObserver<QuerySiteMemsBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onNext(QuerySiteMemsBean response) {
                if (isQuietLoad)
                    mView.stopLoading();
                mView.querySiteMemsSuc(response);
            }

            @Override
            protected void _onError(String message) {
                // Failure dismisses the loading message regardless of isQuietLoad.
                mView.stopLoading();
                mView.querySiteMemsError(message);
            }
        });
    }

    public void shareForSite(String siteId) {
        mModel.shareForSite(siteId).subscribe(new CommonObserver<ShareForSiteBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Unlike querySiteMems, this shows the loading message before registering the
                // subscription.
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }
            @Override
            protected void _onNext(ShareForSiteBean response) {
                mView.stopLoading();
                mView.shareForSiteSuc(response);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // Share failures go to the generic showErrorTip rather than a share-specific
                // callback.
                mView.showErrorTip(message);
            }
        });
    }

    public void detailByMid(String mid) {
        mModel.detailByMid(mid).subscribe(new CommonObserver<ServiceSiteBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }
            @Override
            protected void _onNext(ServiceSiteBean response) {
                mView.stopLoading();
                mView.detailByMidSuccess(response);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // Site-detail failures use their own callback, unlike the share and member-detail
                // requests.
                mView.detailByMidErrorTip(message);
            }
        });
    }

    /**
     * Mirrors the quiet querySiteMems overload: isQuite true calls stopLoading before
     * detailByMidSuccess, false skips it, and errors stop loading in both cases.
     */
    public void detailByMid(String mid,boolean isQuite) {
        mModel.detailByMid(mid).subscribe(new CommonObserver<ServiceSiteBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }
            @Override
            protected void _onNext(ServiceSiteBean response) {
                if (isQuite)
                    mView.stopLoading();
                mView.detailByMidSuccess(response);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.detailByMidErrorTip(message);
            }
        });
    }

    public void memberDetails(String mid) {
        mModel.memberDetails(mid).subscribe(new CommonObserver<LoginBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }
            @Override
            protected void _onNext(LoginBean response) {
                mView.stopLoading();
                // The LoginBean returned by memberDetails is delivered through getUserInfoSuccess.
                mView.getUserInfoSuccess(response);
            }
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
