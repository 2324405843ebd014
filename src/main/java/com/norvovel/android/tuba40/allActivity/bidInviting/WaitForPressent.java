/*
 * Drives the order screens: each public method starts one WaitForModel request and subscribes a
 * CommonObserver that reports back to the WaitForView. The constructor's setVM call stores the
 * view and a new model in mView and mModel, which every method reads, so it must run before any
 * request. Every observer follows the same sequence. _onSubscribe adds the Disposable to mRxManage
 * and shows the loading dialog, _onError closes it and shows the message, and _onNext closes it
 * and hands the result to one success callback. List requests take paging as strings, and most
 * String-returning actions drop the payload.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupWaitForOperateBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PayOffFormerBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.QueryOptionBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitforOperationDetailBean;

import io.reactivex.disposables.Disposable;

/**
 * Binds this presenter to WaitForView as the callback side and WaitForModel as the request side;
 * the base class supplies the mView, mModel and mRxManage fields used below.
 */
public class WaitForPressent extends BasePresenter<WaitForView,WaitForModel> {
    public WaitForPressent(WaitForView mView) {
        // Pairs the given view with a fresh model, so each presenter owns its own WaitForModel
        // instance.
        setVM(mView, new WaitForModel());

    }
    /**
     * Service-side list query filtered by name and tel; currentPage and pageSize are passed
     * through as strings unchanged, and the page arrives in applyforPayOffListSuccess.
     */
    public void getServiceApplyForPayOffList(String userId, String name, String tel,String currentPage, String pageSize){
        mModel.getApplyForPayoffList( userId,  name,  tel, currentPage,  pageSize).subscribe(new CommonObserver<GroupWaitForOperateBean>() {
            @Override
            protected void _onError(String message) {
                // The dialog is closed before the tip, so an error never leaves the loading dialog
                // on screen.
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected void _onSubscribe(Disposable d) {
                // Registering the Disposable first keeps the subscription tracked with the
                // presenter's others even if showing the dialog fails.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onNext(GroupWaitForOperateBean data) {
                mView.stopLoading();
                // stopLoading runs before the callback, so a view that starts another request from
                // here gets a fresh dialog instead of having it closed right after.
                mView.applyforPayOffListSuccess(data);
            }

        });
    }
    /**
     * Farmer-side list of orders waiting for payment, reported through waitforPayOffSuccess.
     */
    public void getFarmerWaitforPayList(String userId,String currentPage,String pageSize){
        mModel.getFarmerWaitforPayoffList(userId,currentPage,pageSize).subscribe(new CommonObserver<GroupWaitForOperateBean>() {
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
            @Override
            protected void _onNext(GroupWaitForOperateBean data) {
                mView.stopLoading();
                mView.waitforPayOffSuccess(data);
            }
        });
    }
    /**
     * Loads the service pay record for one group and user; the PayOffFormerBean goes to
     * getServicePayRecordSuccess, not to getApplyforPayoffSuccss, although both carry the same
     * bean type.
     */
    public void getServicePayRecordDetail(String groupId, String userId){
        mModel.getServicePayRecordDetail( groupId,  userId).subscribe(new CommonObserver<PayOffFormerBean>() {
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
            @Override
            protected void _onNext(PayOffFormerBean data) {
                mView.stopLoading();
                mView.getServicePayRecordSuccess(data);
            }
        });
    }
    /**
     * Fetches one group's detail by gpid for getWaitforDetailSuccess.
     */
    public void getPartInGroupDetail(String gpid){
        mModel.getPartInGroupDetail(gpid).subscribe(new CommonObserver<WaitforOperationDetailBean>() {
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
            @Override
            protected void _onNext(WaitforOperationDetailBean data) {
                mView.stopLoading();
                mView.getWaitforDetailSuccess(data);
            }
        });
    }
    /**
     * 获取申请款项信息
     */
    public void getApplyPayOffFormerInfo(String gpid, String userId) {
        // The payload is passed to the view as-is; this presenter neither reads nor validates it.
        mModel.getPayOffFormerInfo(gpid,userId).subscribe(new CommonObserver<PayOffFormerBean>() {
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
            @Override
            protected void _onNext(PayOffFormerBean poData) {
                mView.stopLoading();
                mView.getApplyforPayoffSuccss(poData);
            }

        });
    }
    /**
     * 申请结款
     */
    public void requestAppyforPayOff(String gpid, String userId, String descCode, double sum,String factQtyInfo) {
        // sum travels as a double next to string ids; the String result is ignored and the view
        // only learns that the request succeeded.
        mModel.requsApplyforPayOff(  gpid,   userId,  descCode,   sum,   factQtyInfo).subscribe(new CommonObserver<String>() {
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
            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.applyForPayOffSuccess();
            }

        });
    }
    /**
     * 再次申请结款
     */
    public void requestAginAppyforPayOff(String rid, String userId, String descCode, double sum,String factQtyInfo) {
        // Variant that sends factQtyInfo. It shares the modifyForPayOffSuccess callback with the
        // overload below and with modifyAppyforPayOff.
        mModel.reqestAgainApplyForPayOff(  rid,   userId,  descCode,   sum,   factQtyInfo).subscribe(new CommonObserver<String>() {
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
            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.modifyForPayOffSuccess();
            }

        });
    }
    /**
     * 再次申请结款
     */
    public void requestAginAppyforPayOff(String rid, String userId, String descCode, double sum) {
        // Overload without factQtyInfo.
        mModel.reqestAgainApplyForPayOff(  rid,   userId,  descCode,   sum).subscribe(new CommonObserver<String>() {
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
            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.modifyForPayOffSuccess();
            }

        });
    }
    /**
     * 修改申请结款
     */
    public void modifyAppyforPayOff(String rid, String userId, String descCode, double sum,String factQtyInfo) {
        // Sends the same model request as requestAginAppyforPayOff with factQtyInfo, so the view
        // cannot tell the two apart by callback.
        mModel.reqestAgainApplyForPayOff(  rid,   userId,  descCode,   sum,   factQtyInfo).subscribe(new CommonObserver<String>() {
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
            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.modifyForPayOffSuccess();
            }

        });
    }

    public void getRefuseList() {
        // Takes no arguments; the option list comes back as a QueryOptionBean for
        // getRefuseListSuccess.
        mModel.getRefuseList().subscribe(new CommonObserver<QueryOptionBean>() {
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
            @Override
            protected void _onNext(QueryOptionBean data) {
                mView.stopLoading();
                mView.getRefuseListSuccess(data);
            }

        });
    }

    /**
     * Sends the chosen reason and its explanation as separate strings; success carries no data to
     * the view.
     */
    public void farmmerRefusePayOff(String groupId,String userId,String rejectReason,String rejectExpln){
        mModel.farmmerRefusePayOff(groupId,userId,rejectReason,rejectExpln).subscribe(new CommonObserver<String>() {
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
            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.farmerRefusePayOffSuccess();
            }

        });
    }

    public void farmmerInspectServer(String gpid, String farmerId){
        // Marks the service as inspected. The activity passes the list row id as gpid.
        mModel.farmmerInspectSevice( gpid,  farmerId).subscribe(new CommonObserver<String>() {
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
            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.farmerInspectSuccess();
            }

        });
    }

    /**
     * Backs WaitForReceiveActivity.requestData: the page for userId is delivered to
     * waitforReceiveSuccess, which appends or replaces rows.
     */
    public void getFarmerWaitforReveiveList(String userId, String currentPage, String pageSize){
        mModel.getFarmerWaitforReceiveList( userId,  currentPage,  pageSize).subscribe(new CommonObserver<GroupWaitForOperateBean>() {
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
            @Override
            protected void _onNext(GroupWaitForOperateBean data) {
                mView.stopLoading();
                mView.waitforReceiveSuccess(data);
            }
        });
    }

    /**
     * Same paging contract as the receive list, delivered to waitforCommentSuccess.
     */
    public void getFarmerWaitforCommentList(String userId, String currentPage, String pageSize){
        mModel.getFarmerWaitforCommentList( userId,  currentPage,  pageSize).subscribe(new CommonObserver<GroupWaitForOperateBean>() {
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
            @Override
            protected void _onNext(GroupWaitForOperateBean data) {
                mView.stopLoading();
                mView.waitforCommentSuccess(data);
            }
        });
    }
    /**
     * Unlike the other actions, the server's String result is forwarded to the view in
     * farmerCancelGroupSuccess.
     */
    public void farmerCancelGroup(String groupId,String userId){
        mModel.farmerCancelGroupPurchase( groupId,  userId).subscribe(new CommonObserver<String>() {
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
            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.farmerCancelGroupSuccess(data);
            }
        });
    }
    public void farmerDeleteGroup(String groupId,String userId){
        mModel.farmerCancelGroupPurchase( groupId,  userId).subscribe(new CommonObserver<String>() {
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
            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.farmerCancelGroupSuccess(data);
            }
        });
    }
}
