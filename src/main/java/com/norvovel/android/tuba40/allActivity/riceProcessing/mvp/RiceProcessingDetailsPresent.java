/*
 * Runs the rice processing detail screen's requests and passes the results to
 * RiceProcessingDetailsView. Each public method builds its parameters, calls the matching
 * RiceProcessingDetailsModel method and subscribes with a CommonObserver. Apart from queryWeight,
 * every request follows the same cycle: on subscribe the disposable is added to mRxManage and a
 * loading message is shown; on data the loading stops and the matching view callback gets the
 * result; on error the loading stops and the message appears as an error tip. mView, mModel,
 * mContext and mRxManage are inherited from BasePresenter, and the constructor sets the view and
 * model through setVM.
 */
package com.norvovel.android.tuba40.allActivity.riceProcessing.mvp;

import android.util.Log;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingRecord;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.PurchaseForDryingForYearBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceBatchQueryWeightBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingAddbatchBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingBatchRecordBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingDetailBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingListBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RiceProcessingDetailsPresent extends BasePresenter<RiceProcessingDetailsView, RiceProcessingDetailsModel> {

    public RiceProcessingDetailsPresent(RiceProcessingDetailsView mView) {
        // The request methods use mView and mModel, so the view and a new model are handed over
        // here, before any request can be made.
        setVM(mView, new RiceProcessingDetailsModel());
    }

    /**
     * 查询大米加工设备分组
     */
    public void riceProcessingList(String mid) {
        Map<String, String> map = new HashMap<String, String>();
        // The caller supplies the member id here, while riceProcessingAddbatch reads it from the
        // saved login instead.
        map.put("mid", mid);
        mModel.riceProcessingList(map)
                .subscribe(new CommonObserver<RiceProcessingListBean>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        // The subscription is registered with mRxManage so that it is tracked with
                        // this presenter's other requests.
                        mRxManage.add(disposable);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(RiceProcessingListBean data) {
                        // Loading is stopped before the data goes to the view, which closes the
                        // showLoading started in _onSubscribe.
                        mView.stopLoading();
                        mView.riceProcessingListSuc(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failure also ends the loading state, so the screen is never left waiting
                        // after an error.
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 查询分组下所有设备及当前指定设备信息。
     */
    public void riceProcessingDetailData(String rootId, String deviceId) {
        Map<String, String> map = new HashMap<String, String>();
        // Both ids are sent as strings exactly as given; the response names the group's devices
        // and the current one.
        map.put("rootId", rootId);
        map.put("deviceId", deviceId);
        mModel.riceProcessingDetailData(map)
                .subscribe(new CommonObserver<RiceProcessingDetailBean>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(RiceProcessingDetailBean data) {
                        mView.stopLoading();
                        mView.riceProcessingDetailDataSuc(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 查询加工批次数据列表
     */
    public void riceProcessingBatchRecords(String deviceId) {
        Map<String, String> map = new HashMap<String, String>();
        // Records are requested for a single device only.
        map.put("deviceId", deviceId);
        mModel.riceProcessingBatchRecords(map)
                .subscribe(new CommonObserver<List<RiceProcessingBatchRecordBean>>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(List<RiceProcessingBatchRecordBean> data) {
                        mView.stopLoading();
                        // The full list reaches the view in one callback.
                        mView.riceProcessingBatchRecords(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 创建新批次
     */
    public void riceProcessingAddbatch(String deviceId, String batchName, String grainSource, String grainOrigin, String grainVariety, String startTime) {
        // The member id comes from the login info saved on this device rather than from a
        // parameter.
        LoginBean lb = UserLoginBiz.getInstance(mContext).readUserInfo();
        Map<String, String> map = new HashMap<String, String>();
        map.put("mid", lb.getId());
        map.put("deviceId", deviceId);
        map.put("batchName", batchName);
        map.put("grainSource", grainSource);
        map.put("grainOrigin", grainOrigin);
        map.put("grainVariety", grainVariety);
        // All six values go into the map as given, so null or empty strings reach the request
        // unchanged.
        map.put("startTime",startTime);
        mModel.riceProcessingAddbatch(map)
                .subscribe(new CommonObserver<RiceProcessingAddbatchBean>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(RiceProcessingAddbatchBean data) {
                        mView.stopLoading();
                        // The view gets the created batch's data, including its batchId.
                        mView.riceProcessingAddbatchSuc(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
    public void dryingSearchData(Map<String, String> map) {
        // The caller's map is copied first so it stays unchanged. The two fixed entries are put
        // after the copy, so they replace any "honggan" or "source" the caller had set.
        Map<String, String> maps = new HashMap<>(map);
        maps.put("honggan", "1");
        maps.put("source", "app");

        mModel.dryingSearchData(maps)
                .subscribe(new CommonObserver<DryingRecord>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(DryingRecord  dryingRecord) {
                        mView.stopLoading();
                        mView.dryingSearchDataSuc(dryingRecord);
                        // Logs the record under the tag MYTAG after the view has received it.
                        Log.d("MYTAG", "查询数据成功" + dryingRecord.toString());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 购买设备年费
     */
    public void purchaseDeviceYearFee(String mid, String machId, int amount) {
        // This request sends its data in a bean body built from mid, machId and amount rather than
        // in a map.
        PurchaseForDryingForYearBean record = new PurchaseForDryingForYearBean();
        record.mid = mid;
        record.machId = machId;
        record.amount = amount;
        mModel.purchaseDeviceYearFee(record)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String result) {
                        mView.stopLoading();
                        // The result string goes to purchaseForWorkTypesSuc.
                        mView.purchaseForWorkTypesSuc(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    // This overload gets the error code as well as the message. Code "4000" with
                    // an empty message shows the fixed tip: with code "4000" and message "" the
                    // tip is "暂无有效数据可下载", while with code "4000" and message "x", or any other
                    // code, the server message is shown. Both branches return true.
                    @Override
                    protected boolean _onError(String code, String message) {
                        mView.stopLoading();
                        if ("4000".equals(code) && StringUtils.isEmpty(message)) {
                            mView.showErrorTip("暂无有效数据可下载");
                            return true;
                        }
                        mView.showErrorTip(message);
                        return true;
                    }
                });
    }

    /**
     * 称重记录查询
     */
    public void queryWeight(String deviceId, String startTime, String endTime) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("deviceId", deviceId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        mModel.queryWeight(map)
                .subscribe(new CommonObserver<RiceBatchQueryWeightBean>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        // No loading message is shown here, unlike the other requests, yet both
                        // callbacks below still call stopLoading.
                        mRxManage.add(disposable);
                    }

                    @Override
                    protected void _onNext(RiceBatchQueryWeightBean data) {
                        mView.stopLoading();
                        // The view gets the weight data, then it is logged under MYTAG.
                        mView.queryWeight(data);
                        Log.d("MYTAG", "查询数据成功" + data.toString());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

}
