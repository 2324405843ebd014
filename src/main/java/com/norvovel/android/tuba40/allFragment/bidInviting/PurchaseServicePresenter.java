/*
 * Connects the purchase-service screen to its model. Each public method starts one network call
 * and passes the outcome back to the view. Every call follows the same pattern: on subscribe, the
 * disposable goes into mRxManage and a loading indicator appears. On success, loading stops and
 * the matching view callback gets the result. On error, loading stops and the message is shown as
 * an error tip. mModel and mView come from the base presenter once setVM has run in the
 * constructor.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitOperationBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.AnnouncementBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;

import io.reactivex.disposables.Disposable;

public class PurchaseServicePresenter extends BasePresenter<PurchaseServiceView, PurchaseServiceModel> {

    /**
     * Creates a fresh model for each presenter and pairs it with the given view. Nothing can run
     * before this, since every method uses mModel and mView.
     */
    public PurchaseServicePresenter(PurchaseServiceView baseView) {
        super();
        setVM(baseView, new PurchaseServiceModel());
    }

    //获取等待操作的团购
    public void getWaitForOperationNumber(String mid){
        // Requests the member's count of purchases awaiting action. The bean is handed on
        // unchanged.
        mModel.getWaitForOperationNumber(mid)
                .subscribe(new CommonObserver<WaitOperationBean>() {
                    @Override
                    protected void _onNext(WaitOperationBean bean) {
                        mView.stopLoading();
                        mView.getWaitForOperationNumSucecess(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Adding the disposable to mRxManage keeps this request together with the
                        // presenter's other subscriptions, so they can be handled as one group.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }
                });
    }
    // 获取官方列表
    public void groupPurchaseList(String mid, String serviceType, String serviceItem, String province, String city,
                           String area, String town, String dateFrom, String dateTo,
                           String page, String rows) {
        // Passes all eleven filter and paging values on in the same order the model expects.
        // Swapping two string arguments would compile but send the wrong filter.
        mModel.getGroupPurchaseList(mid, serviceType, serviceItem, province, city, area, town,
                dateFrom, dateTo, page, rows)
                .subscribe(new CommonObserver<GroupPurchaseBean>() {

                    @Override
                    protected void _onNext(GroupPurchaseBean netBean) {
                        mView.stopLoading();
                        mView.getGroupPurchaseSucecess(netBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }
                });
    }

    // 公告列表
    public void groupAnnouncementList(String province, String city, String area) {
        // Fetches group announcements for a province, city and area. The view's method shares this
        // method's name, but the two are separate.
        mModel.groupAnnouncementList(province, city, area)
                .subscribe(new CommonObserver<PurchaseServiceAnnouncementBean>() {

                    @Override
                    protected void _onNext(PurchaseServiceAnnouncementBean netBean) {
                        mView.stopLoading();
                        mView.groupAnnouncementList(netBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }
                });
    }

    //关联土巴站服务站
    public void guanlianTuBaStation(String mid,String smid){
        // Links the member id to the station id. On success the server's string is dropped, and
        // the view only learns that the call succeeded.
        mModel.guanlianTuBaStation(mid,smid)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onNext(String result) {
                        mView.stopLoading();
                        mView.guanlianTuBaStionSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }
                });
    }

    //获取采购的信息
    public void getPurchaseServiceAnnouncement(String province, String city,
                                               String area,String rows,String page){
        // Rows comes before page here, the same order as the model method. A caller used to
        // page-then-rows, as in groupPurchaseList, must swap them.
        mModel.getPurchaseServiceAnnouncement(province,city,area,rows,page)
                .subscribe(new CommonObserver<AnnouncementBean>() {
                    @Override
                    protected void _onNext(AnnouncementBean announcementBean) {
                        mView.stopLoading();
                        mView.getPurchaseServiceAnnouncementSuccess(announcementBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // In this method and in completeAnnouncement, the error tip is shown
                        // before loading stops, and the loading text differs from the other calls.
                        mView.showErrorTip(message);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Here the loading indicator is shown before the disposable is registered,
                        // which is the reverse of the order used earlier in this class.
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }
                });
    }

    //完成公告尾款
    public void completeAnnouncement(String id, String mid){
        mModel.completeAnnouncement(id,mid)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onNext(String str) {
                        mView.stopLoading();
                        // Unlike guanlianTuBaStation, this passes the server's returned string on
                        // to the view.
                        mView.completeAnnouncementSuc(str);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }
                });
    }
}
