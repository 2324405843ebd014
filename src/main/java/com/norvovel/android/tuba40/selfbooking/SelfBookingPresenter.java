/*
 * Runs the three self-booking requests from SelfBookingModel and reports each result to
 * SelfBookingView. Each subscription is registered with mRxManage when it starts and shows a
 * loading dialog. The dialog is stopped before either the matching success callback or
 * showErrorTip is called.
 */
package com.norvovel.android.tuba40.selfbooking;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.selfbooking.bean.ListBusyInquiryBean;
import com.norvovel.android.tuba40.selfbooking.bean.ListBusyInquiryListBean;
import com.norvovel.android.tuba40.selfbooking.bean.QueryMapServicerBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SelfBookingPresenter extends BasePresenter<SelfBookingView, SelfBookingModel> {

    /**
     * Binds the view and a fresh model; mView and mModel used below are set here, so this must run
     * before any request method.
     */
    public SelfBookingPresenter(SelfBookingView view) {
        setVM(view, new SelfBookingModel());
    }

    /**
     * Loads one page of the free list; the view receives the whole bean in
     * getListBusyInquirySuccess.
     */
    public void getListBusyInquiryData(String dateTimer, String crop, String facilityName, String name, String date, String lat, String lng,String page,String rows) {
        mModel.requestListBusyInquiry(dateTimer, crop, facilityName, name, date, lat, lng,page,rows)
                .subscribe(new CommonObserver<ListBusyInquiryBean>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        // Keeps the subscription in mRxManage together with the presenter's other
                        // requests.
                        mRxManage.add(disposable);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(ListBusyInquiryBean listBusyInquiryBean) {
                        // Loading is stopped before the view is handed data, so the dialog is gone
                        // when the list is drawn.
                        mView.stopLoading();
                        mView.getListBusyInquirySuccess(listBusyInquiryBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failures go to showErrorTip with the message; getListBusyInquiryFail on
                        // the view is not called.
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
    /**
     * Loads the markers for the visible map area; the view gets the list in one callback, with the
     * same loading and error handling as the free-list request.
     */
    public void getQueryMapServicerData(String zoomLevel, String leftLng, String leftLat, String rightLng, String rightLat, String name, String date){
        mModel.requestQueryMapServicer(zoomLevel,leftLng, leftLat, rightLng, rightLat, name, date)
                .subscribe(new CommonObserver<List<QueryMapServicerBean>>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(List<QueryMapServicerBean> queryMapServicerBeans) {
                        mView.stopLoading();
                        mView.getQueryMapServicerSuccess(queryMapServicerBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Loads the unfiltered busy-inquiry list, following the same subscribe, stop-loading and error
     * pattern.
     */
    public void getListBusyInquiryListData(){
        mModel.requestListBusyInquiryList()
                .subscribe(new CommonObserver<ListBusyInquiryListBean>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(ListBusyInquiryListBean listBusyInquiryListBean) {
                        mView.stopLoading();
                        mView.getListBusyInquiryListSuccess(listBusyInquiryListBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

}
