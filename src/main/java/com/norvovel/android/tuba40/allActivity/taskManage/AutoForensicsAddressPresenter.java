/*
 * Connects AutoForensicsAddressView to three data sources: the network model, a seedling-device
 * model and a local work-history model. Each public method subscribes to one stream and routes its
 * result to the matching view callback, and every subscription hands its Disposable to mRxManage
 * in _onSubscribe. Most requests show a loading message when they subscribe and call stopLoading
 * on both success and error, so the view sees one show and one stop per call. Failures usually
 * surface through showErrorTip, but addTrackImg ignores the value it gets on success and uploadGps
 * drops errors.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MacBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.UploadGps;
import com.norvovel.android.tuba40.allActivity.yuyang.bean.YuyangDevice;
import com.norvovel.android.tuba40.allActivity.yuyang.mvp.ChooseSeedlingsDeviceModel;
import com.norvovel.android.tuba40.db.WorkHistoryModel;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.observer.DbSingleObserver;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AutoForensicsAddressPresenter extends BasePresenter<AutoForensicsAddressView, AutoForensicsAddressModel> {
    /**
     * Used only by searchYuyang.
     */
    private final ChooseSeedlingsDeviceModel mChooseSeedlingsDeviceModel;
    /**
     * Used only by createLocalWorkHistory, which works on the local database rather than the
     * network.
     */
    private final WorkHistoryModel mWorkHistoryModel;

    public AutoForensicsAddressPresenter(AutoForensicsAddressView view) {
        // setVM receives the view and a fresh network model. Each presenter instance also builds
        // its own two extra models, so nothing is shared between presenters.
        setVM(view, new AutoForensicsAddressModel());
        this.mChooseSeedlingsDeviceModel = new ChooseSeedlingsDeviceModel();
        this.mWorkHistoryModel = new WorkHistoryModel();
    }

    /**
     * Shows no loading message, and the success value is ignored. Only a failure reaches the view,
     * as an error tip.
     */
    public void addTrackImg(String mid, String bid, String addrId,
                            String number, String acreage, String unit, File file) {
        mModel.addTrackImg(mid, bid, addrId, number, acreage, unit, file)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(String o) {

                    }

                    @Override
                    protected void _onError(String errMsg) {
                        mView.showErrorTip(errMsg);
                    }
                });
    }

    public void getUploadToken() {
        mModel.getUploadToken().subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String o) {
                mView.stopLoading();
                mView.getUploadTokenSuc(o);
            }

            @Override
            protected void _onError(String errMsg) {
                mView.stopLoading();
                mView.showErrorTip(errMsg);
            }
        });
    }

    /**
     * Creates a WorkHistory record locally through a Single. Success arrives in _onSuccess rather
     * than _onNext, and the new record goes straight to createLocalHistorySuccess.
     */
    public void createLocalWorkHistory(String mfcSerialId, int userId, int auto_forensics_zts_id,
                                       double addrAreaTotal, int lineSpace) {
        mWorkHistoryModel.createLocalWorkHistory(mfcSerialId, userId, auto_forensics_zts_id,
                addrAreaTotal, lineSpace)
                .subscribe(new DbSingleObserver<WorkHistory>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onSuccess(WorkHistory workHistory) {
                        mView.createLocalHistorySuccess(workHistory);
                    }

                    @Override
                    protected void _onError(Throwable e) {
                        // The stack trace goes to the log, and the view gets the exception message
                        // after a fixed Chinese prefix. A null message appears as the text null.
                        e.printStackTrace();
                        mView.showErrorTip("创建离线作业失败: " + e.getMessage());
                    }
                });
    }

    public void trackParams() {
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
            protected void _onError(String errMsg) {
                mView.stopLoading();
                // Unlike most calls here, the error text carries a fixed Chinese prefix before the
                // server's message.
                mView.showErrorTip("查询取证参数失败：" + errMsg);
            }
        });
    }

    /**
     * No loading message is shown, yet both paths call stopLoading. A failure is reported as
     * queryMacSuc(null) with no error tip, so the view must handle a null bean.
     */
    public void queryMac(String mid) {
        mModel.queryMac(mid).subscribe(new CommonObserver<MacBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(MacBean o) {
                mView.stopLoading();
                mView.queryMacSuc(o);
            }

            @Override
            protected void _onError(String errMsg) {
                mView.queryMacSuc(null);
                mView.stopLoading();
            }
        });
    }

    /**
     * This overload is for a prebuilt body. On error it shows the tip and then calls
     * uploadAutoForensicsFail with no arguments, which the view can use to reset its upload state.
     */
    public void uploadAutoForensics(RequestBody body) {
        mModel.uploadAutoForensics(body).subscribe(new CommonObserver<String>() {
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
            protected void _onError(String errMsg) {
                mView.stopLoading();
                mView.showErrorTip(errMsg);
                mView.uploadAutoForensicsFail();
            }
        });
    }

    /**
     * Wraps jsonString as an application/json body and uses UploadForensicsObserver, which reports
     * error results separately from plain errors. _onError only stops loading and shows the tip,
     * while the view's fail callback comes from _onErrorResult.
     */
    public void uploadAutoForensics(String jsonString) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString);
        mModel.uploadAutoForensics(body)
                .subscribe(new UploadForensicsObserver<String>() {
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
                    protected void _onError(String errMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errMsg);
                    }

                    @Override
                    protected void _onErrorResult(String s) {
                        // The failure text is followed directly by the JSON that was sent. For
                        // example, s "fail:" and jsonString {"id":3} give fail:{"id":3}, so the
                        // view receives both the reason and the payload.
                        mView.uploadAutoForensicsFail(s + jsonString);
                    }
                });
    }

    public void queryList(String id) {
        // The id selects one forensics record whose detail comes back as
        // ActualBlockDiagramAutoBean.
        mModel.getAutoForensicsDetail(id)
                .subscribe(new CommonObserver<ActualBlockDiagramAutoBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(ActualBlockDiagramAutoBean autoBean) {
                        mView.stopLoading();
                        mView.queryListSucc(autoBean);
                    }

                    @Override
                    protected void _onError(String errMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errMsg);
                    }
                });
    }

    public void getRtmpUrl(String mid) {
        mModel.getRtmpUrl(mid)
                .subscribe(new CommonObserver<String>() {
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
                    protected void _onError(String errMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errMsg);
                    }
                });
    }

    public void updateStatus(String oid, int status) {
        // The model adds the device serial, so callers supply only oid and status.
        mModel.updateStatus(oid, status)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String o) {
                        mView.stopLoading();
                        mView.updateStatusSucc(o);
                    }

                    @Override
                    protected void _onError(String errMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errMsg);
                    }
                });
    }

    public void searchYuyang() {
        // The data comes from the seedling-device model, but loading and errors are handled the
        // same way as the network calls.
        mChooseSeedlingsDeviceModel.searchYuyang()
                .subscribe(new CommonObserver<List<YuyangDevice>>() {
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
                    protected void _onError(String errMsg) {
                        mView.stopLoading();
                        mView.showErrorTip(errMsg);
                    }
                });
    }

    /**
     * Shows no loading message and ignores errors, so a failed upload produces no view callback.
     * Only a success reaches uploadGpsSuc.
     */
    public void uploadGps(Map<String, Object> params) {
        mModel.uploadGps(params)
                .subscribe(new CommonObserver<UploadGps>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(UploadGps uploadGps) {
                        mView.uploadGpsSuc(uploadGps);
                    }

                    @Override
                    protected void _onError(String errMsg) {

                    }
                });
    }
}
