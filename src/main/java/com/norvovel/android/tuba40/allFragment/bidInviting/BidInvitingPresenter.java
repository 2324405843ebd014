/*
 * Sends the bid-inviting screen's requests to the model and routes each outcome back to the view.
 * Every public method subscribes a CommonObserver to an observable from BidInvitingModel: the
 * subscription's Disposable goes into mRxManage, a success value goes to exactly one
 * BidInvitingView callback, and an error message goes to showErrorTip. The filter-option,
 * station-link, servicer and dealer requests also show a loading prompt when they subscribe and
 * stop it on either outcome. The map, list and member requests run without a loading prompt.
 * Callers pass every argument as a String, and nothing here parses or checks the arguments.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.DemandGateBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.SelectOptionBean;

import io.reactivex.disposables.Disposable;

public class BidInvitingPresenter extends BasePresenter<BidInvitingView, BidInvitingModel> {

    public BidInvitingPresenter(BidInvitingView mView) {
        // The model is created here, so each presenter gets its own BidInvitingModel; setVM
        // receives it together with the view that every callback below reports to.
        setVM(mView, new BidInvitingModel());
    }

    /**
     * 获取筛选选项
     */
    public void getOptionsData() {//筛选选项
        // Loads the filter choices. The loading prompt is shown on subscribe and cleared in both
        // _onNext and _onError before the view is told the outcome.
        mModel.getSelectOption()
                .subscribe(new CommonObserver<SelectOptionBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Registers the subscription with the presenter's mRxManage container;
                        // every request in this class does this first in _onSubscribe.
                        mRxManage.add(d);
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void _onNext(SelectOptionBean selectOptionBean) {
                        mView.stopLoading();
                        // The whole SelectOptionBean reaches the view unchanged; no selection or
                        // filtering happens here.
                        mView.getSelectOptionSuccess(selectOptionBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        // On failure the view gets only the message string from CommonObserver; no
                        // partial bean is delivered.
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Calls the model's guanlianTuBaStation with a member id and a station id; the view is only
     * told that it succeeded.
     */
    public void guanlianTuBaStation(String mid,String stationId) {
        // Shows its own loading prompt and clears it on either outcome; an error goes to
        // showErrorTip, and the success callback is then skipped.
        mModel.guanlianTuBaStation(mid,stationId)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String selectOptionBean) {
                        mView.stopLoading();
                        mView.guanlianTuBaStionSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 需求大厅服务
     *
     * @param zoomLevel
     * @param serviceType
     * @param serviceItem
     * @param leftLng
     * @param leftLat
     * @param rightLng
     * @param rightLat
     * @param mid
     */
    public void getDemandGateData(String zoomLevel, String serviceType, String serviceItem, String leftLng, String leftLat, String rightLng, String rightLat, String mid) {
        // Map query for an area: the zoom level, the service filters and the two corner points
        // (leftLng/leftLat, rightLng/rightLat) go to the model as the caller formatted them.
        mModel.getDemandGate(zoomLevel, serviceType, serviceItem, leftLng, leftLat, rightLng, rightLat, mid)
                .subscribe(new CommonObserver<DemandGateBean>() {
                    // No loading prompt is shown here, so neither callback calls stopLoading; a
                    // result goes straight to getDemandGate.
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(DemandGateBean demandGateBean) {
                        mView.getDemandGate(demandGateBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 需求大厅中的农资
     *
     * @param zoomLevel
     * @param category
     * @param payMode
     * @param leftLng
     * @param leftLat
     * @param rightLng
     * @param rightLat
     * @param mid
     */
    public void getMatDemandGateData(String zoomLevel, String category, String payMode, String leftLng, String leftLat, String rightLng, String rightLat, String mid) {
        // Same bean as getDemandGateData, with category and pay mode in place of the service type
        // and item, but against the model's material endpoint and reported through
        // getMatDemandGate.
        mModel.getMatDemandGate(zoomLevel, category, payMode, leftLng, leftLat, rightLng, rightLat, mid)
                .subscribe(new CommonObserver<DemandGateBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(DemandGateBean demandGateBean) {
                        // The callback marks this as a material result, not the bean type: both
                        // map methods deliver a DemandGateBean.
                        mView.getMatDemandGate(demandGateBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                });
    }


    /**
     * 需求大厅列表
     *
     * @param serviceType
     * @param serviceItem
     * @param lng
     * @param lat
     * @param province
     * @param city
     * @param area
     * @param mid
     * @param page
     * @param rows
     */
    public void getDemandGateListData(String serviceType, String serviceItem, String lng, String lat, String province, String city, String area, String mid, String page, String rows) {
        // Paged list request: page and rows are passed as strings unchanged, and the point and the
        // region are passed through as given.
        mModel.getDemandGateList(serviceType, serviceItem, lng, lat, province, city, area, mid, page, rows)
                .subscribe(new CommonObserver<DemandGateBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(DemandGateBean demandGateBean) {
                        // Each page goes to the view as it arrives; nothing here adds it to
                        // earlier pages.
                        mView.getDemandGateList(demandGateBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 需求大厅农资列表
     *
     * @param category
     * @param payMode
     * @param lng
     * @param lat
     * @param province
     * @param city
     * @param area
     * @param mid
     * @param page
     * @param rows
     */
    public void getMatDemandGateListData(String category, String payMode, String lng, String lat, String province, String city, String area, String mid, String page, String rows) {
        // Material counterpart of getDemandGateListData, with category and pay mode in place of
        // the service type and item, reported through getMatDemandGateList.
        mModel.getMatDemandGateList(category, payMode, lng, lat, province, city, area, mid, page, rows)
                .subscribe(new CommonObserver<DemandGateBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(DemandGateBean demandGateBean) {
                        // Material list results go to getMatDemandGateList; like the other list
                        // and map requests, no loading prompt wraps this call.
                        mView.getMatDemandGateList(demandGateBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Fetches member info for user_id as a LoginBean, without a loading prompt; a failure only
     * shows the error tip.
     */
    public void getMemGateData(String user_id){  //获取会员信息
        mModel.getMemGate(user_id)
                .subscribe(new CommonObserver<LoginBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(LoginBean memGateInfo) {
                        // The member bean is passed on whole; no field is read or checked here.
                        mView.getMemGate(memGateInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 获取企业或服务商信息
     */
    public void getServicerData(String mid) {
        // Loads provider details for mid; the loading prompt is cleared on either outcome before
        // the view is called.
        mModel.getServicer(mid)
                .subscribe(new CommonObserver<ServicerDetailBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void _onNext(ServicerDetailBean bean) {
                        mView.stopLoading();
                        mView.getServicerDetail(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }


    /**
     * 获取经销商详情
     *
     * @param mid
     */
    public void getDistributorDetail(String mid) {
        mModel.getDistributorDetailData(mid)
                .subscribe(new CommonObserver<DealerDetailBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Here the prompt is shown before the Disposable is registered, the
                        // reverse of the other requests; both steps run in the same _onSubscribe
                        // call.
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(DealerDetailBean bean) {
                        mView.stopLoading();
                        mView.dealerDetailSuccess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }


}
