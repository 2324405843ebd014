/*
 * Connects the auto block-diagram screen to three data sources: a network model for forensics,
 * device and upload requests, a seedlings device model for the device list, and a WorkHistoryModel
 * for offline work records in the local database. Each public method subscribes to one Rx stream,
 * registers its Disposable in the shared mRxManage and turns the outcome into a call on mView.
 * Requests the user waits on show a loading indicator on subscribe and stop it on both success and
 * error. Frequent local writes take their own Disposable back out of mRxManage when they end,
 * while one-shot requests leave theirs registered.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.util.Log;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.FilterBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MacBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.UploadGps;
import com.norvovel.android.tuba40.allActivity.yuyang.bean.YuyangDevice;
import com.norvovel.android.tuba40.allActivity.yuyang.mvp.ChooseSeedlingsDeviceModel;
import com.norvovel.android.tuba40.db.WorkHistoryModel;
import com.norvovel.android.tuba40.db.entity.WorkGpsHistory;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.entity.WorkMediaHistory;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;
import com.norvovel.android.tuba40.db.observer.DbSingleObserver;
import com.norvovel.android.tuba40.service.WorkMonitorForegroundService;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AutoBlockDiagramPresenter extends BasePresenter<AutoBlockDiagramView, AutoForensicsAddressModel> {
    /**
     * Network model for the seedlings device list, used only by searchYuyang.
     */
    private final ChooseSeedlingsDeviceModel mChooseSeedlingsDeviceModel;
    /**
     * Database model shared by every local work-history, GPS, media and parameter method.
     */
    private final WorkHistoryModel mWorkHistoryModel;
    /**
     * Log tag for the success logs of the local database writes.
     */
    private static final String TAG = "AutoBlockDiagram2";

    /**
     * setVM receives the view together with a new network model, and the methods below reach them
     * as mView and mModel.
     */
    public AutoBlockDiagramPresenter(AutoBlockDiagramView v) {
        super();
        setVM(v, new AutoForensicsAddressModel());
        mChooseSeedlingsDeviceModel = new ChooseSeedlingsDeviceModel();
        mWorkHistoryModel = new WorkHistoryModel();
    }

    /**
     * Uploads one track photo with its number, acreage and unit. Success is silent and only a
     * failure reaches the view, so the caller cannot tell when the upload has finished.
     */
    public void addTrackImg(String mid, String bid, String addrId
            , String number, String acreage, String unit, File mPhotoImgFile) {
        mModel.addTrackImg(mid, bid, addrId, number, acreage
                , unit, mPhotoImgFile).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Registered so the upload can be disposed together with the presenter's other
                // subscriptions.
                mRxManage.add(d);

            }

            @Override
            protected void _onNext(String s) {

            }

            @Override
            protected void _onError(String e) {
                mView.showErrorTip(e);


            }
        });
    }


    /**
     * 创建本地作业记录
     *
     * @param deviceId
     * @param trackId
     * @param width
     */
    public void createLocalWorkHistory(String deviceId, int type, int trackId, double width, int jobId) {
        // type and jobId are passed through unchanged with the other arguments. On success the new
        // WorkHistory record goes to the view. On failure the stack trace is printed and the
        // message is shown with a prefix.
        mWorkHistoryModel.createLocalWorkHistory(deviceId, type, trackId, width, jobId)
                .subscribe(new DbSingleObserver<WorkHistory>() {


                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                    }

                    @Override
                    protected void _onSuccess(WorkHistory workHistory) {
                        mView.createLocalHistorySuccess(workHistory);
                    }

                    @Override
                    protected void _onError(Throwable e) {
                        e.printStackTrace();
                        mView.showErrorTip("创建离线作业失败: " + e.getMessage());
                    }
                });
    }


    /**
     * 存储本地GPS坐标
     *
     * @param gpsHistory
     */
    public void insertWorkGpsHistory(WorkGpsHistory gpsHistory) {
        // The observer keeps its own Disposable so that, once the insert ends either way, it can
        // remove that handle from mRxManage, and finished inserts do not stay registered there.
        mWorkHistoryModel.insertWorkGpsHistory(gpsHistory)
                .subscribe(new DbSingleObserver<Long>() {

                    // Set in _onSubscribe, which Rx runs before success or error, so delete always
                    // receives the same handle that add registered.
                    private Disposable disposable;

                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        this.disposable = disposable;
                        mRxManage.add(disposable);
                    }

                    @Override
                    protected void _onSuccess(Long aLong) {
                        Log.d(TAG, "insertWorkGpsHistory success");
                        // The returned row id is ignored; only the removal from mRxManage and the
                        // log matter here.
                        mRxManage.delete(disposable);
                    }

                    @Override
                    protected void _onError(Throwable e) {
                        mRxManage.delete(disposable);
                        mView.showErrorTip("存储本地gps坐标失败: " + e.getMessage());
                    }
                });
    }

    /**
     * 存储本地媒体信息
     *
     * @param mediaHistory
     */
    public void insertWorkMediaHistory(WorkMediaHistory mediaHistory) {
        // Follows the same register-then-remove pattern as the GPS insert. The inserted row id is
        // not used and success reaches only the log.
        mWorkHistoryModel.insertWorkMediaHistory(mediaHistory)
                .subscribe(new DbSingleObserver<Long>() {

                    private Disposable disposable;

                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        this.disposable = disposable;
                        mRxManage.add(disposable);
                    }

                    @Override
                    protected void _onSuccess(Long aLong) {
                        mRxManage.delete(disposable);
                        Log.d(TAG, "insertWorkMediaHistory success");
                    }

                    @Override
                    protected void _onError(Throwable e) {
                        mRxManage.delete(disposable);
                        mView.showErrorTip("存储本地媒体信息失败: " + e.getMessage());
                    }
                });
    }

    /**
     * 查询本地缓存作业参数
     */
    public void queryLocalTrackParams() {
        // Uses the same trackParamsSuc callback as the network trackParams, so the view handles
        // cached and fetched parameters in one place.
        mWorkHistoryModel.queryLocalTrackParam().subscribe(new DbSingleObserver<AutoTrackParamsBean>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                mRxManage.add(disposable);
            }

            @Override
            protected void _onSuccess(AutoTrackParamsBean autoTrackParamsBean) {
                // A null result from the cache is turned into an error tip ending in "null" and
                // never reaches trackParamsSuc.
                if (autoTrackParamsBean == null) {
                    mView.showErrorTip("获取缓存作业参数失败: null");
                } else {
                    mView.trackParamsSuc(autoTrackParamsBean);
                }
            }

            @Override
            protected void _onError(Throwable e) {
                mView.showErrorTip("获取缓存作业参数失败: " + e.getMessage());
            }
        });
    }


    public void queryLocalWorkWidthParam(int device_type_id, int jobId, String machine_id, String trackId) {

        // The int ids are converted with String.valueOf because the model takes string keys; for
        // example, device_type_id 3 and jobId 12 are queried as "3" and "12".
        mWorkHistoryModel.queryLocalWidthParam(String.valueOf(device_type_id), String.valueOf(jobId), machine_id
                , trackId).subscribe(new DbSingleObserver<WorkWidthParam>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                mRxManage.add(disposable);
            }

            @Override
            protected void _onSuccess(WorkWidthParam workWidthParam) {
                // No match is dropped silently and errors are only printed, so the view hears back
                // only when a width parameter exists.
                if (workWidthParam != null) {
                    mView.queryWorkWidthParamSuccess(workWidthParam);
                }
            }

            @Override
            protected void _onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    public void updateWorkHistory(WorkHistory workHistory) {
        // Runs the same model update as finishLocalWorkHistory, but success is only logged and not
        // reported to the view. The affected-row count is ignored.
        mWorkHistoryModel.updateWorkHistory(workHistory)
                .subscribe(new DbSingleObserver<Integer>() {

                    private Disposable disposable;

                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        this.disposable = disposable;
                        mRxManage.add(this.disposable);
                    }

                    @Override
                    protected void _onSuccess(Integer integer) {
                        mRxManage.delete(disposable);
                        Log.d(TAG, "updateWorkHistory success");
                    }

                    @Override
                    protected void _onError(Throwable e) {
                        mRxManage.delete(disposable);
                        mView.showErrorTip("更新本地工作记录失败: " + e.getMessage());
                    }
                });

    }

    /**
     * 完成离线作业
     */
    public void finishLocalWorkHistory(final WorkHistory workHistory) {
        // workHistory is final because the anonymous observer captures it. On success that same
        // object is handed back to the view.
        mWorkHistoryModel.updateWorkHistory(workHistory)
                .subscribe(new DbSingleObserver<Integer>() {

                    private Disposable disposable;

                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        this.disposable = disposable;
                        mRxManage.add(this.disposable);
                    }

                    @Override
                    protected void _onSuccess(Integer integer) {
                        mRxManage.delete(disposable);
                        Log.d(TAG, "updateWorkHistory success");
                        mView.onFinishLocalWorkHistorySuccess(workHistory);
                    }

                    @Override
                    protected void _onError(Throwable e) {
                        mRxManage.delete(disposable);
                        mView.showErrorTip("更新本地工作记录失败: " + e.getMessage());
                    }
                });
    }

    /**
     * 获取文件上传凭证
     */
    public void getUploadToken() {
        mModel.getUploadToken().subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                // The loading indicator started here is stopped on both the success path and the
                // error path.
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.getUploadTokenSuc(s);
            }

            @Override
            protected void _onError(String e) {
                mView.stopLoading();
                mView.showErrorTip("获取上传凭证失败：" + e);
            }
        });
    }

    /**
     * 查询作业区域是否开启过滤
     */
    public void checkAreaFilterEnable(int plant, int jobType) {
        // The view receives onCheckAreaFilterFinish on both success and error, never an error tip.
        // Filtering is treated as off by default.
        mModel.checkAreaFilterEnable(plant, jobType).subscribe(new CommonObserver<FilterBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(FilterBean filterBean) {
                mView.stopLoading();
                boolean filter = false;
                // A null bean keeps false, so filtering counts as off. A bean with filter true
                // yields true.
                if (filterBean != null) filter = filterBean.filter;
                mView.onCheckAreaFilterFinish(filter);
            }

            @Override
            protected void _onError(String e) {
                mView.stopLoading();
                // A failed request is reported as "no filter" instead of as an error.
                mView.onCheckAreaFilterFinish(false);
            }
        });
    }

    /**
     * 作业进行中时，更新设备状态
     */
    public void updateMachineWorking(String machineId, String mid, String workId) {
        // The request is sent only while the foreground monitoring service reports work in
        // progress. Otherwise the call does nothing, so callers need not check the state first.
        if (WorkMonitorForegroundService.isWorking()) {
            mModel.updateMachineWorking(machineId, mid, workId)
                    .subscribe(new CommonObserver<String>() {

                        // Captured on subscribe so both end paths can remove this request from
                        // mRxManage.
                        Disposable request;

                        @Override
                        protected void _onSubscribe(Disposable d) {
                            request = d;
                            mRxManage.add(request);
                        }

                        @Override
                        protected void _onNext(String s) {
                            mRxManage.delete(request);
                        }

                        @Override
                        protected void _onError(String e) {
                            mRxManage.delete(request);
                        }
                    });
        }

    }

    /**
     * 重置设备状态
     */
    public void clearMachineWorking(String machineId, String mid) {
        // Unlike updateMachineWorking, this runs without checking whether work is in progress.
        // Neither the result nor an error reaches the view.
        mModel.clearMachineWorking(machineId, mid).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String s) {

            }

            @Override
            protected void _onError(String e) {

            }
        });
    }

    /**
     * 查询取证参数
     */
    public void trackParams() {
        // The fetched parameters reach the same trackParamsSuc callback as the locally cached
        // ones.
        mModel.trackParams().subscribe(new CommonObserver<AutoTrackParamsBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(AutoTrackParamsBean autoTrackParamsBean) {
                mView.stopLoading();
                mView.trackParamsSuc(autoTrackParamsBean);
            }

            @Override
            protected void _onError(String e) {
                mView.stopLoading();
                mView.showErrorTip("查询取证参数失败：" + e);
            }
        });
    }

    /**
     * 查询设备信息，失败时回传null
     */
    public void queryMac(String mid) {
        mModel.queryMac(mid).subscribe(new CommonObserver<MacBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(MacBean macBean) {
                mView.stopLoading();
                mView.queryMacSuc(macBean);
            }

            @Override
            protected void _onError(String e) {
                // On failure the view receives null through queryMacSuc, so it must accept a null
                // MacBean.
                mView.queryMacSuc(null);
                mView.stopLoading();
            }
        });
    }

    /**
     * 上传自动取证数据
     */
    public void uploadAutoForensics(String requestJson) {
        // The JSON string is sent unchanged as the request body with content type
        // application/json. UploadForensicsObserver adds a third callback, _onErrorResult, next to
        // _onError.
        mModel.uploadAutoForensics(RequestBody.create(MediaType.parse("application/json"), requestJson)).subscribe(new UploadForensicsObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.uploadAutoForensicsSuc(s);
            }

            @Override
            protected void _onError(String e) {
                mView.stopLoading();
                mView.showErrorTip(e);
            }

            @Override
            protected void _onErrorResult(String message) {
                // The failure message is followed directly by the full request JSON; for example,
                // message "fail:" and JSON {"a":1} produce "fail:{"a":1}".
                mView.uploadAutoForensicsFail(message + requestJson);
            }
        });
    }

    /**
     * 查询作业详情
     */
    public void queryList(String id) {
        // Fetches the forensics detail for the given id and passes the whole bean to
        // queryListSucc.
        mModel.getAutoForensicsDetail(id).subscribe(new CommonObserver<ActualBlockDiagramAutoBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(ActualBlockDiagramAutoBean actualBlockDiagramAutoBean) {
                mView.stopLoading();
                mView.queryListSucc(actualBlockDiagramAutoBean);
            }

            @Override
            protected void _onError(String e) {
                mView.stopLoading();
                mView.showErrorTip(e);
            }
        });
    }

    public void getRtmpUrl(String mid) {
        // getRtmpUrlSucc is a default no-op in the view interface, so a view that does not
        // override it only sees the loading indicator toggle.
        mModel.getRtmpUrl(mid).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.getRtmpUrlSucc(s);
            }

            @Override
            protected void _onError(String e) {
                mView.stopLoading();
                mView.showErrorTip("获取直播地址失败：" + e);
            }
        });
    }

    /**
     * 修改作业状态
     *
     * @param forensicsId
     * @param status
     */
    public void updateStatus(String forensicsId, int status) {
        // The server response string is forwarded unchanged to updateStatusSucc, and errors are
        // shown as they arrive.
        mModel.updateStatus(forensicsId, status).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.updateStatusSucc(s);
            }

            @Override
            protected void _onError(String e) {
                mView.stopLoading();
                mView.showErrorTip(e);
            }
        });
    }

    /**
     * 查询育秧设备列表
     */
    public void searchYuyang() {
        // Goes through the separate seedlings model rather than mModel. searchYuyangSuc is also a
        // default no-op in the view.
        mChooseSeedlingsDeviceModel.searchYuyang().subscribe(new CommonObserver<List<YuyangDevice>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<YuyangDevice> yuyangDevices) {
                mView.stopLoading();
                mView.searchYuyangSuc(yuyangDevices);
            }

            @Override
            protected void _onError(String e) {
                mView.stopLoading();
                mView.showErrorTip(e);
            }
        });
    }

    public void uploadGps(Map<String, Object> params) {
        // The params map is sent as given. No loading indicator is shown and errors are dropped,
        // so a failed upload produces no callback at all.
        mModel.uploadGps(params).subscribe(new CommonObserver<UploadGps>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(UploadGps autoForensicsGpsBean) {
                mView.uploadGpsSuc(autoForensicsGpsBean);
            }

            @Override
            protected void _onError(String e) {
            }
        });
    }

    /**
     * 构建作业监控所需的网络请求（不订阅）
     * @param mid
     */
    public void queryWorkMonitorParams(String mid){
        // Only the four model methods are called here. Their return values are dropped, so no
        // observer in this presenter receives their results.
        mModel.getUploadToken();
        mModel.getRtmpUrl(mid);


        mModel.trackParams();

        mModel.queryMac(mid);
    }

}
