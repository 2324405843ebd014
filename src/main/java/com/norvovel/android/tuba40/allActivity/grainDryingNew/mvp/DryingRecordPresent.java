/*
 * Turns view requests into DryingRecordModel calls and routes the results back to
 * DryingRecordView. Every method subscribes at once and follows one pattern. _onSubscribe
 * registers the Disposable with mRxManage and, except in dryingSearchDataNoLoading, shows a
 * loading message. _onNext calls stopLoading before forwarding the payload to one view callback,
 * and _onError calls stopLoading and then showErrorTip. The view and the model are handed to
 * BasePresenter through setVM, and mRxManage also comes from BasePresenter.
 */
package com.norvovel.android.tuba40.allActivity.grainDryingNew.mvp;

import android.util.Log;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingMachAlertConfig;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingRecord;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingYearStatisticsBean;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.PurchaseForDryingForYearBean;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.UpdateCropStockDataBean;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DryingRecordPresent extends BasePresenter<DryingRecordView, DryingRecordModel> {

    /**
     * Builds its own DryingRecordModel and passes it to setVM together with the view, so callers
     * supply only the view.
     */
    public DryingRecordPresent(DryingRecordView mView) {
        setVM(mView, new DryingRecordModel());
    }

    //查询烘干执行记录
    public void dryingSearchData(Map<String, String> data) {
        // Copies the caller's map so the added keys never modify it; the two puts then overwrite
        // any honggan or source the caller sent. For example, {machId=A} is sent as {machId=A,
        // honggan=1, source=app}.
        Map<String, String> stringMap = new HashMap<>(data);
        stringMap.put("honggan", "1");
        stringMap.put("source", "app");
        mModel.dryingSearchData(stringMap)
                .subscribe(new CommonObserver<DryingRecord>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        // This loading text is shared by the requests here except
                        // dryingSearchDataNoLoading, which shows none, and updateCorpStockData,
                        // which uses its own text.
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(DryingRecord infoBean) {
                        // stopLoading runs before the view receives the record; the debug log
                        // under tag MYTAG comes last.
                        mView.stopLoading();
                        mView.dryingSearchDataSuc(infoBean);
                        Log.d("MYTAG", "查询数据成功" + infoBean.toString());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Sends the edited settings and hands the returned DryingMachAlertConfig to
     * setDryingMachAlertConfigSuc; the log line prints all four fields through that bean's
     * toString.
     */
    public void setDryingMachAlertConfig(DryingMachAlertConfig data) {

        mModel.setDryingMachAlertConfig(data)
                .subscribe(new CommonObserver<DryingMachAlertConfig>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(DryingMachAlertConfig infoBean) {
                        mView.stopLoading();
                        mView.setDryingMachAlertConfigSuc(infoBean);
                        Log.d("MYTAG", "查询数据成功" + infoBean.toString());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }


    /**
     * Fetches the settings for machId and forwards them to getDryingMachAlertConfigSuc, so the
     * view gets the same bean type whether it reads or writes the settings.
     */
    public void getDryingMachAlertConfig(String machId) {

        mModel.getDryingMachAlertConfig(machId)
                .subscribe(new CommonObserver<DryingMachAlertConfig>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(DryingMachAlertConfig infoBean) {
                        mView.stopLoading();
                        mView.getDryingMachAlertConfigSuc(infoBean);
                        Log.d("MYTAG", "查询数据成功" + infoBean.toString());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
    //查询烘干执行记录，不显示加载框
    public void dryingSearchDataNoLoading(Map<String, String> data) {
        // Builds the same request as dryingSearchData, adding honggan=1 and source=app to a copy
        // of the map; the two methods differ only in the loading message.
        Map<String, String> stringMap = new HashMap<>(data);
        stringMap.put("honggan", "1");
        stringMap.put("source", "app");
        mModel.dryingSearchData(stringMap)
                .subscribe(new CommonObserver<DryingRecord>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // No showLoading runs here, but _onNext and _onError still call
                        // stopLoading, so any indicator already on screen is closed when this
                        // result arrives.
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(DryingRecord infoBean) {
                        mView.stopLoading();
                        mView.dryingSearchDataSuc(infoBean);
                        Log.d("MYTAG", "查询数据成功" + infoBean.toString());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Unlike the other map-based requests, this one passes the map to the model as is, with no
     * copy and no extra keys.
     */
    public void getDryingYearStatistics(Map<String, String> data) {
        mModel.getDryingYearStatistics(data)
                .subscribe(new CommonObserver<List<DryingYearStatisticsBean>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(List<DryingYearStatisticsBean> list) {
                        mView.stopLoading();
                        // The whole list goes to the view in one call, and an empty list is
                        // forwarded like any other.
                        mView.getDryingYearStatisticsSuc(list);
                        Log.d("MYTAG", "查询数据成功" + list.toString());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    public void getDryingMoisture(Map<String, String> data) {
        Map<String, String> stringMap = new HashMap<>(data);
        // Stamps today's date from the device clock as dayTime, formatted yyyy-MM-dd in the
        // default time zone. It replaces any dayTime the caller set, so the request always asks
        // for the current day.
        stringMap.put("dayTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())));
        mModel.getDryingMoisture(stringMap)
                .subscribe(new CommonObserver<List<DryingRecord.MoistureBean>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(List<DryingRecord.MoistureBean> list) {
                        mView.stopLoading();
                        mView.getDryingMoistureSuc(list);
                        Log.d("MYTAG", "查询数据成功" + list.toString());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    public void submitDryingGrain(Map<String, String> data) {
        // The copy adds no keys, so the model receives the caller's entries in a fresh HashMap.
        Map<String, String> stringMap = new HashMap<>(data);
        mModel.submitDryingGrain(stringMap)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String list) {
                        mView.stopLoading();
                        mView.submitDryingGrainSuc(list);
                        Log.d("MYTAG", "查询数据成功" + list.toString());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Asks for a print of the record identified by eviId and passes the returned string to
     * requestPrintDataSuccess.
     */
    public void requestPrint(String eviId) {
        mModel.requestPrint(eviId).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.requestPrintDataSuccess(s);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            // Alongside the one-argument _onError, this overload also receives the error code e;
            // it stops loading and returns true on both branches.
            @Override
            protected boolean _onError(String e, String message) {
                mView.stopLoading();
                // Only code 4000 with a message that StringUtils.isEmpty reports as empty gets the
                // fixed tip. For example, code 4000 with message X shows X, and so does any other
                // code with X.
                if ("4000".equals(e) && StringUtils.isEmpty(message)) {
                    mView.showErrorTip("暂无有效数据可下载");
                    return true;
                }
                mView.showErrorTip(message);
                return true;
            }
        });
    }

    //设备购买年费
    public void purchaseDeviceYearFee(String mid, String machId, int amount) {
        // Packs the three arguments into the bean the model posts.
        PurchaseForDryingForYearBean bean = new PurchaseForDryingForYearBean();
        bean.mid = mid;
        bean.machId = machId;
        // The int amount widens to the bean's float field, so 365 is sent as 365.0; ints above
        // 2^24 may round to the nearest representable float.
        bean.amount = amount;

        mModel.purchaseDeviceYearFee(bean).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String weChatPayBean) {
                mView.stopLoading();
                // The reply string goes to purchaseForWorkTypesSuc unchanged.
                mView.purchaseForWorkTypesSuc(weChatPayBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected boolean _onError(String e, String message) {
                mView.stopLoading();
                // Applies the same code 4000 check and fixed text as requestPrint.
                if ("4000".equals(e) && StringUtils.isEmpty(message)) {
                    mView.showErrorTip("暂无有效数据可下载");
                    return true;
                }
                mView.showErrorTip(message);
                return true;
            }
        });
    }

    /**
     * Requests an upload token and gives the returned string to getUploadTokenSuc.
     */
    public void getUploadToken() {

        mModel.getUploadToken().subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String weChatPayBean) {
                mView.stopLoading();
                mView.getUploadTokenSuc(weChatPayBean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // The message is shown after a fixed prefix, unlike the bare messages of the other
                // requests.
                mView.showErrorTip("获取上传凭证失败：" + message);
            }
        });
    }

    /**
     * Posts a stock change built by the caller through the model's updateCropStockData and passes
     * the reply to updateCorpStockDataSuccess.
     */
    public void updateCorpStockData(UpdateCropStockDataBean bean) {
        mModel.updateCropStockData(bean)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Here the loading message is shown before the Disposable is registered,
                        // the reverse of the order used by the other requests.
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(String average) {
                        mView.stopLoading();
                        mView.updateCorpStockDataSuccess(average);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
