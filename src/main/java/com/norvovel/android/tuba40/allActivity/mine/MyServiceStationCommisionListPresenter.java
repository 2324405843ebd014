/*
 * Fetches commission detail records through the model and reports them to the view, showing a
 * loading message while the request runs. Each call makes one request. Both success and failure
 * dismiss the loading message before the view receives the bean or the error text.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.SiteMemBrkgDetailVOBean;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MyServiceStationCommisionListPresenter extends BasePresenter<MyServiceStationCommisionListView,MyServiceStationCommisionListModel> {
    public MyServiceStationCommisionListPresenter(MyServiceStationCommisionListView v) { setVM(v, new MyServiceStationCommisionListModel()); }

    public void querySiteMemBrkgDetails(Map<String, String> parms) {
        // Subscribing here is what starts the request; mModel and mView come from the setVM call
        // in the constructor.
        mModel.querySiteMemBrkgDetails(parms).subscribe(new CommonObserver<SiteMemBrkgDetailVOBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                // The subscription is registered in mRxManage before the loading message appears.
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onNext(SiteMemBrkgDetailVOBean response) {
                mView.stopLoading();
                mView.querySiteMemBrkgDetailsSuc(response);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
