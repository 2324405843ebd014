/*
 * Drives the group-purchase screens by turning each view request into one call on
 * GroupPurchaseModel and sending the answer back to the view. Every request method subscribes a
 * CommonObserver to the observable the model returns. On subscribe it registers the Disposable
 * with mRxManage and shows the loading message. On success it stops loading and calls one matching
 * success callback on GroupPurchaseView; on error it stops loading and shows the error text. mView
 * and mModel come from the constructor's setVM call and are shared by all methods, and callers of
 * the multipart overloads first assemble the body with getMultipartBody.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogUtil;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchase;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseDetailBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseExtraBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseMembers;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PartInGroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitOperationBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.HasGroupPurchaseBean;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GroupPurchasePresenter extends BasePresenter<GroupPurchaseView, GroupPurchaseModel> {
    /**
     * setVM receives the view together with a new GroupPurchaseModel created for each presenter;
     * every request method below relies on mView and mModel being available after this call.
     */
    public GroupPurchasePresenter(GroupPurchaseView mView) {
        setVM(mView, new GroupPurchaseModel());
    }

    /**
     * Sends a prebuilt multipart form, normally from getMultipartBody, and hands the
     * List<GroupPurchase> the server returns to addGroupPurchaseSuc without inspecting it, so an
     * empty list reaches the view as is.
     */
    public void publishGroupPurchase(MultipartBody map) {
        mModel.publicGroupPurchase(map).subscribe(new CommonObserver<List<GroupPurchase>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Registering the Disposable with mRxManage keeps this subscription in the same
                // holder as every other request this presenter starts, which is the only handle on
                // it once this method returns.
                mRxManage.add(d);
                // Loading starts when the subscription begins, before a response arrives; both
                // _onNext and _onError call stopLoading first, so the indicator closes on either
                // outcome.
                mView.showLoading("\u6b63\u5728\u52a0\u8f7d,\u8bf7\u7a0d\u540e...");
            }

            @Override
            protected void _onNext(List<GroupPurchase> purchaseBeans) {
                mView.stopLoading();
                mView.addGroupPurchaseSuc(purchaseBeans);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // Only the message string reaches the view; the error type is not passed on, so
                // the view cannot tell one kind of failure from another here.
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * This overload sends a multipart body through the model's modifyGroupPurchase and signals
     * modifyGroupPurchaseSucess; the field-by-field overload further down goes through
     * modifyGroupAction and signals modifyGroupPurchaseInfoSuccess instead, so the view can tell
     * the two edits apart.
     */
    public void modifyGroupPurchase(MultipartBody map) {
        mModel.modifyGroupPurchase(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("\u6b63\u5728\u52a0\u8f7d,\u8bf7\u7a0d\u540e...");
            }

            @Override
            protected void _onNext(String purchaseBeans) {
                // The String body of the response is ignored; the view only learns that the edit
                // succeeded.
                mView.stopLoading();
                mView.modifyGroupPurchaseSucess();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Fetches the price parameters for one service item and passes the GroupPurchaseExtraBean to
     * getGroupPurchasePriceSucecess unchanged.
     */
    public void getGroupPriceParam(String serviceItem) {
        mModel.getGroupPrice(serviceItem).subscribe(new CommonObserver<GroupPurchaseExtraBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("\u6b63\u5728\u52a0\u8f7d,\u8bf7\u7a0d\u540e...");
            }

            @Override
            protected void _onNext(GroupPurchaseExtraBean extraBean) {
                mView.stopLoading();
                mView.getGroupPurchasePriceSucecess(extraBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Looks up the pending-operation count for userid; the WaitOperationBean goes to
     * getWaitForOperationNumSucecess, and the loading message is shown for this lookup as for
     * every other request.
     */
    public void getWaitForOperationNumber(String userid) {
        mModel.getWaitForOperationNumber(userid).subscribe(new CommonObserver<WaitOperationBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("\u6b63\u5728\u52a0\u8f7d,\u8bf7\u7a0d\u540e...");
            }

            @Override
            protected void _onNext(WaitOperationBean extraBean) {
                mView.stopLoading();
                mView.getWaitForOperationNumSucecess(extraBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Paging values arrive as strings and are forwarded unchanged, so no range or number check
     * happens here; an empty or non-numeric page reaches the model as given.
     */
    public void getGroupPartInMembers(String groupId, String pageNumber, String pageSize) {
        mModel.getGroupPartInMembers(groupId, pageNumber, pageSize).subscribe(new CommonObserver<GroupPurchaseMembers>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("\u6b63\u5728\u52a0\u8f7d,\u8bf7\u7a0d\u540e...");
            }

            @Override
            protected void _onNext(GroupPurchaseMembers groupPurchaseBean) {
                mView.stopLoading();
                mView.getGroupPurchasePartInSucecess(groupPurchaseBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    public void groupPurchaseList(String userId, String serviceType, String serviceItem, String province,
                                  String city, String area, String town, String dateFrom,
                                  String dateTo, String page, String rows) {//团购列表
        // All eleven filters are Strings passed in the order they are declared, so swapping two
        // arguments still compiles; keep this order aligned with getGroupPurchaseList when adding
        // or moving a filter.
        mModel.getGroupPurchaseList(userId, serviceType, serviceItem, province, city, area,
                town, dateFrom, dateTo, page, rows).subscribe(new CommonObserver<GroupPurchaseBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("\u6b63\u5728\u52a0\u8f7d,\u8bf7\u7a0d\u540e...");
            }

            @Override
            protected void _onNext(GroupPurchaseBean groupPurchaseBean) {
                mView.stopLoading();
                mView.getGroupPurchaseSucecess(groupPurchaseBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Differs from farmerPublishedGroupPurchaseList only in the model call and the view callback;
     * both return a HasGroupPurchaseBean, so the callback that fires is what tells the view which
     * role's list arrived.
     */
    public void servicePublishedGroupPurchaseList(String userId, String pageNumber, String pageSize) { // 服务商已发布团购列表
        mModel.getServiceGroupPurchaseList(userId, pageNumber, pageSize).subscribe(new CommonObserver<HasGroupPurchaseBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("\u6b63\u5728\u52a0\u8f7d,\u8bf7\u7a0d\u540e...");
            }

            @Override
            protected void _onNext(HasGroupPurchaseBean hasGroupPurchaseBean) {
                mView.stopLoading();
                mView.getServerGroupPurchaseSucecess(hasGroupPurchaseBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    public void farmerPublishedGroupPurchaseList(String userId, String pageNumber, String pageSize) { // 农户已发布团购列表
        mModel.getFarmerGroupPurchaseList(userId, pageNumber, pageSize).subscribe(new CommonObserver<HasGroupPurchaseBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("\u6b63\u5728\u52a0\u8f7d,\u8bf7\u7a0d\u540e...");
            }

            @Override
            protected void _onNext(HasGroupPurchaseBean hasGroupPurchaseBean) {
                mView.stopLoading();
                mView.getFarmerGroupPurchaseSucecess(hasGroupPurchaseBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * userId, groupId and countViewNum are forwarded to getGroupDetail in declaration order
     * without checks.
     */
    public void getGroupDetail(String userId, String groupId, String countViewNum) { //获取团购详情信息
        mModel.getGroupDetail(userId, groupId, countViewNum).subscribe(new CommonObserver<GroupPurchaseDetailBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("\u6b63\u5728\u52a0\u8f7d,\u8bf7\u7a0d\u540e...");
            }

            @Override
            protected void _onNext(GroupPurchaseDetailBean detailBean) {
                mView.stopLoading();
                mView.getGroupPurchaseDetailSuccess(detailBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * This calls the same model method as getGroupDetail and reports through the same view
     * callback. Only the countViewNum passed by the caller makes the two requests differ.
     */
    public void getServiceGroupDetail(String userId, String groupId, String countViewNum) { //获取服务商详情信息
        mModel.getGroupDetail(userId, groupId, countViewNum).subscribe(new CommonObserver<GroupPurchaseDetailBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("\u6b63\u5728\u52a0\u8f7d,\u8bf7\u7a0d\u540e...");
            }

            @Override
            protected void _onNext(GroupPurchaseDetailBean detailBean) {
                mView.stopLoading();
                mView.getGroupPurchaseDetailSuccess(detailBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Links userId to stationId; the String reply is discarded and guanlianTuBaStionSuccess
     * carries no data, so a view that needs the new link state must load it again.
     */
    public void guanlianTuBaStation(String userId, String stationId) { //关联站点
        mModel.guanlianTuBaStation(userId, stationId).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("\u6b63\u5728\u52a0\u8f7d,\u8bf7\u7a0d\u540e...");
            }

            @Override
            protected void _onNext(String detailBean) {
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
     * Deletion here and cancellation below take the same userId and groupId but call different
     * model methods and fire different callbacks, deleteGroupPurchaseSuccess here and
     * cancelGroupPurchaseSuccess there.
     */
    public void deleteServiceGroupDetail(String userId, String groupId) { //删除服务商团购详情
        mModel.deleteGroupPurchaseDetail(userId, groupId).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("\u6b63\u5728\u52a0\u8f7d,\u8bf7\u7a0d\u540e...");
            }

            @Override
            protected void _onNext(String detailBean) {
                mView.stopLoading();
                mView.deleteGroupPurchaseSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * As with deletion, the reply String is dropped and the view gets no data back, only the
     * cancelGroupPurchaseSuccess signal.
     */
    public void cancelerviceGroupDetail(String userId, String groupId) { //取消服务商团购
        mModel.cancelGroupPurchaseDetail(userId, groupId).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("\u6b63\u5728\u52a0\u8f7d,\u8bf7\u7a0d\u540e...");
            }

            @Override
            protected void _onNext(String detailBean) {
                mView.stopLoading();
                mView.cancelGroupPurchaseSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * The operation decides whether this forms or cancels the group.
     */
    public void becomeGroupOrCancel(String userId, String groupId, String operation) { //组团或者取消组团
        // The model takes groupId before userId, the reverse of this method's parameter order.
        // Keep the swap if either signature changes.
        mModel.becomeGroupPurchaseOrCancel(groupId, userId, operation).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("\u6b63\u5728\u52a0\u8f7d,\u8bf7\u7a0d\u540e...");
            }

            @Override
            protected void _onNext(String detailBean) {
                mView.stopLoading();
                mView.becomeGroupOrCancelSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Loads the form data for joining the group keyed by groupId; getModifyPartInGroupInfo below
     * returns the same PartInGroupPurchaseBean type keyed by gpid but reports through a different
     * callback, which is how the view knows whether it is filling a new join or an edit.
     */
    public void getPartInGroupInfo(String groupId) { //获取开始参团信息
        mModel.getPartInGroupInfo(groupId).subscribe(new CommonObserver<PartInGroupPurchaseBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("\u6b63\u5728\u52a0\u8f7d,\u8bf7\u7a0d\u540e...");
            }

            @Override
            protected void _onNext(PartInGroupPurchaseBean detailBean) {
                mView.stopLoading();
                mView.getPartInGroupPurchaseInfoSuccess(detailBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    public void getModifyPartInGroupInfo(String gpid) { //获取修改参团信息
        mModel.getModifyPartInGroupInfo(gpid).subscribe(new CommonObserver<PartInGroupPurchaseBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("\u6b63\u5728\u52a0\u8f7d,\u8bf7\u7a0d\u540e...");
            }

            @Override
            protected void _onNext(PartInGroupPurchaseBean detailBean) {
                mView.stopLoading();
                mView.getModifyPartInGroupPurchaseInfoSuccess(detailBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * The join quantity and the deposit are passed as doubles, while the other fields stay as
     * strings.
     */
    public void partInGroupPurchase(String groupId, String userId, String name, String tel, double joinQty,
                                    double buyerDeposit, String mainPriceId, String finishDate, String addrStr, String payType) { //开始参团接口
        // The ten values go to partInGroupAction in declaration order; the returned
        // List<GroupPurchase> is handed to partInGroupPurchaseInfoSuccess without change.
        mModel.partInGroupAction(groupId, userId, name, tel, joinQty, buyerDeposit, mainPriceId, finishDate, addrStr, payType)
                .subscribe(new CommonObserver<List<GroupPurchase>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("\u6b63\u5728\u52a0\u8f7d,\u8bf7\u7a0d\u540e...");
                    }

                    @Override
                    protected void _onNext(List<GroupPurchase> detailBean) {
                        mView.stopLoading();
                        mView.partInGroupPurchaseInfoSuccess(detailBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Overloads the multipart modifyGroupPurchase by parameter types; it takes the same fields as
     * partInGroupPurchase except that id replaces groupId, and its String reply is dropped in
     * favour of modifyGroupPurchaseInfoSuccess.
     */
    public void modifyGroupPurchase(String id, String userId, String name, String tel, double joinQty,
                                    double buyerDeposit, String mainPriceId, String finishDate, String addrStr, String payType) { //修改参团接口
        mModel.modifyGroupAction(id, userId, name, tel, joinQty, buyerDeposit, mainPriceId, finishDate, addrStr, payType)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("\u6b63\u5728\u52a0\u8f7d,\u8bf7\u7a0d\u540e...");
                    }

                    @Override
                    protected void _onNext(String detailBean) {
                        mView.stopLoading();
                        mView.modifyGroupPurchaseInfoSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Builds a multipart/form-data body: each text entry becomes one form field, and each file
     * becomes a part named by its map key with the file's own name as filename. Several files
     * under one key share that field name; for example a key images with a.jpg and b.jpg yields
     * two parts both named images, with filenames a.jpg and b.jpg. A null params or files map is
     * skipped, and parts follow the iteration order of the maps.
     */
    public MultipartBody getMultipartBody(Map<String, String> params, Map<String, List<File>> files) {
        // The text parameters are logged as JSON before the body is built; file contents are not
        // logged.
        LogUtil.eSuper(JsonUtil.toJSONString(params));
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (String key : params.keySet()) {
                builder.addFormDataPart(key, params.get(key));
            }
        }
        if (files != null) {
            for (String key : files.keySet()) {
                List<File> list = files.get(key);
                for (int i = 0; i < list.size(); i++) {
                    File file = list.get(i);
                    // Every file part gets the same multipart/form-data content type with UTF-8
                    // charset, whatever the file's real format; OkHttp reads the File when the
                    // body is written, not here.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
                    builder.addFormDataPart(key, file.getName(), requestBody);
                }
            }
        }
        return builder.build();
    }

}
