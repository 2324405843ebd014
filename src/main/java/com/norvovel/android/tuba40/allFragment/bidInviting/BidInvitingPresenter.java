package com.norvovel.android.tuba40.allFragment.bidInviting;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.DemandGateBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.SelectOptionBean;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for the demand hall screens: each method forwards one model call and routes its single
 * result or error message to the bound view.
 */
public class BidInvitingPresenter extends BasePresenter<BidInvitingView, BidInvitingModel> {

    /**
     * The model is created here, so every presenter owns a fresh BidInvitingModel alongside the
     * view it is given.
     */
    public BidInvitingPresenter(BidInvitingView mView) {
        setVM(mView, new BidInvitingModel());
    }

    /**
     * 获取筛选选项
     */
    public void getOptionsData() {//筛选选项
        // Loads the filter options with a blocking loading indicator; every path that shows it
        // also stops it, in both the success and the error callbacks.
        mModel.getSelectOption()
                .subscribe(new CommonObserver<SelectOptionBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // The subscription is registered with mRxManage so it can be disposed
                        // together with the presenter's other requests.
                        mRxManage.add(d);
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void _onNext(SelectOptionBean selectOptionBean) {
                        mView.stopLoading();
                        mView.getSelectOptionSuccess(selectOptionBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Calls the model's guanlianTuBaStation with a service id and a station id; the view is only
     * told that it succeeded.
     */
    public void guanlianTuBaStation(String serviceId,String stationId) {
        mModel.guanlianTuBaStation(serviceId,stationId)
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
     * @param user_id
     * @param province
     * @param city
     * @param district
     * @param pageNo
     * @param pageSize
     * @param keyword
     * @param tag_id
     */
    public void getDemandGateData(String user_id, String province, String city, String district, String pageNo, String pageSize, String keyword, String tag_id) {
        // Demand hall request without a loading indicator, so the view gets either data or an
        // error tip and no stopLoading call is needed.
        mModel.getDemandGate(user_id, province, city, district, pageNo, pageSize, keyword, tag_id)
                .subscribe(new CommonObserver<DemandGateBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(DemandGateBean demandGateBean) {
                        // Results go to getDemandGate; the material variant below uses the same
                        // bean type but a separate view callback, so the two lists stay apart.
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
     * @param user_id
     * @param province
     * @param city
     * @param district
     * @param pageNo
     * @param pageSize
     * @param keyword
     * @param tag_id
     */
    public void getMatDemandGateData(String user_id, String province, String city, String district, String pageNo, String pageSize, String keyword, String tag_id) {
        // Same parameters and bean as getDemandGateData, but against the model's material endpoint
        // and reported through getMatDemandGate.
        mModel.getMatDemandGate(user_id, province, city, district, pageNo, pageSize, keyword, tag_id)
                .subscribe(new CommonObserver<DemandGateBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(DemandGateBean demandGateBean) {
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
     * @param user_id
     * @param type_id
     * @param statu
     * @param province
     * @param city
     * @param district
     * @param keyword
     * @param order_by
     * @param pageNo
     * @param pageSize
     */
    public void getDemandGateListData(String user_id, String type_id, String statu, String province, String city, String district, String keyword, String order_by, String pageNo, String pageSize) {
        // Paged list request: pageNo and pageSize are passed as strings unchanged, and statu and
        // order_by are passed through as given.
        mModel.getDemandGateList(user_id, type_id, statu, province, city, district, keyword, order_by, pageNo, pageSize)
                .subscribe(new CommonObserver<DemandGateBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(DemandGateBean demandGateBean) {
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
     * @param user_id
     * @param type_id
     * @param statu
     * @param province
     * @param city
     * @param district
     * @param keyword
     * @param order_by
     * @param pageNo
     * @param pageSize
     */
    public void getMatDemandGateListData(String user_id, String type_id, String statu, String province, String city, String district, String keyword, String order_by, String pageNo, String pageSize) {
        // Material counterpart of getDemandGateListData with identical parameters, reported
        // through getMatDemandGateList.
        mModel.getMatDemandGateList(user_id, type_id, statu, province, city, district, keyword, order_by, pageNo, pageSize)
                .subscribe(new CommonObserver<DemandGateBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(DemandGateBean demandGateBean) {
                        mView.getMatDemandGateList(demandGateBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Fetches member info as a LoginBean without a loading indicator.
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
    public void getServicerData(String service_id) {
        // Loads enterprise or servicer details behind a loading indicator that is cleared on both
        // success and error.
        mModel.getServicer(service_id)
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
     * @param service_id
     */
    public void getDistributorDetail(String service_id) {
        mModel.getDistributorDetailData(service_id)
                .subscribe(new CommonObserver<DealerDetailBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Here showLoading runs before the disposable is registered, the reverse
                        // of the other methods; each request still shows and stops the indicator
                        // once.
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
