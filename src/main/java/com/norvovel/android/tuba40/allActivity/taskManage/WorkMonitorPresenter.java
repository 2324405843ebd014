/*
 * Prepares and supports a monitored work session: it combines the locally stored tracking and
 * width parameters into a WorkRecordParam, obtains an upload token for online work, and reports
 * the prepared object to WorkMonitorView. Other calls update the server-side work status, sync
 * patrol field records, request a photo or video from a machine camera and fetch obstacles near a
 * position. initWorkParam leads into requestUploadToken, and success and failure both carry the
 * same WorkRecordParam instance back to the view, so the view can continue or retry with it.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.text.TextUtils;
import android.util.Log;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.allActivity.patrolField.PatrolFieldFileBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.db.WorkHistoryModel;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;
import com.norvovel.android.tuba40.db.observer.DbSingleObserver;
import com.norvovel.android.tuba40.db.utils.DbThreadUtils;
import com.norvovel.android.tuba40.obstacle.ObstacleBean;
import com.norvovel.android.tuba40.work.WorkRecordParam;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.List;

public class WorkMonitorPresenter extends BasePresenter<WorkMonitorView, AutoForensicsAddressModel> {
    private static final String TAG = "WorkMonitorPresenter";
    /**
     * Status codes 0 and 1; updateWorkOidStatus sends its int status unchanged and echoes it back
     * to the view in both outcomes.
     */
    public static final int OID_STATUS_STOP = 0;
    public static final int OID_STATUS_WORKING = 1;

    private final WorkHistoryModel mWorkHistoryModel;

    public WorkMonitorPresenter(WorkMonitorView view) {
        setVM(view, new AutoForensicsAddressModel());
        mWorkHistoryModel = new WorkHistoryModel();
    }

    /**
     * Both local queries must succeed; if either fails, zip fails and the view gets the failure
     * callback.
     */
    public void initWorkParam(WorkRecordParam workRecordParam) {
        // The width parameter is looked up by work type, plant type and the machine category's
        // code and name, each as a string; a missing category or a blank code or name becomes an
        // empty string, not null.
        Single.zip(mWorkHistoryModel.queryLocalTrackParam(),
                mWorkHistoryModel.queryLocalWidthParam(String.valueOf(workRecordParam.getWorkType()),
                        String.valueOf(workRecordParam.getPlantType()),
                        (workRecordParam.getMachineCategory() == null || TextUtils.isEmpty(workRecordParam.getMachineCategory().getCategoryCode())) ? "" : workRecordParam.getMachineCategory().getCategoryCode(),
                        (workRecordParam.getMachineCategory() == null || TextUtils.isEmpty(workRecordParam.getMachineCategory().getCategoryName())) ? "" : workRecordParam.getMachineCategory().getCategoryName()),
                new BiFunction<AutoTrackParamsBean, WorkWidthParam, WorkRecordParam>() {
                    @Override
                    public WorkRecordParam apply(AutoTrackParamsBean trackParamsBean, WorkWidthParam widthParam) throws Exception {
                        Log.d("MYTAG", "查询到作业参数"+trackParamsBean.toString());
                        // init fills the caller's own WorkRecordParam in place and the same object
                        // is returned, so the view later receives the instance it passed in.
                        workRecordParam.init(trackParamsBean, widthParam);
                        return workRecordParam;
                    }
                })
                .compose(DbThreadUtils.<WorkRecordParam>singleToMain())
                .subscribe(new Consumer<WorkRecordParam>() {
                    @Override
                    public void accept(WorkRecordParam workRecordParam) throws Exception {
                        requestUploadToken(workRecordParam);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // A failed local query is reported through the same callback as a token
                        // failure, so the view cannot tell the two apart.
                        mView.onRequestUploadTokenFail(workRecordParam);
                    }
                });

    }

    /**
     * Local work needs no token and succeeds at once; otherwise a non-empty token is stored on the
     * parameter before onInitWorkParamSuccess, and an empty reply fails just like a network error.
     */
    public void requestUploadToken(final WorkRecordParam workRecordParam) {
        if (workRecordParam.isLocalWork()) {
            mView.onInitWorkParamSuccess(workRecordParam);
            return;
        }
        mModel.getUploadToken()
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                    }

                    @Override
                    protected void _onNext(String result) {
                        if (StringUtils.isNotEmpty(result)) {
                            workRecordParam.setUploadToken(result);
                            mView.onInitWorkParamSuccess(workRecordParam);
                        } else {
                            mView.onRequestUploadTokenFail(workRecordParam);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onRequestUploadTokenFail(workRecordParam);
                    }
                });
    }

    /**
     * Same token request without the local-work check, so a token is requested every time.
     */
    public void requestUploadTokenForPatrolField(WorkRecordParam workRecordParam) {
        mModel.getUploadToken()
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                    }

                    @Override
                    protected void _onNext(String result) {
                        if (StringUtils.isNotEmpty(result)) {
                            workRecordParam.setUploadToken(result);
                            mView.onInitWorkParamSuccess(workRecordParam);
                        } else {
                            mView.onRequestUploadTokenFail(workRecordParam);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onRequestUploadTokenFail(workRecordParam);
                    }
                });
    }

    /**
     * Passing status to both callbacks lets the view tell which transition, e.g. to
     * OID_STATUS_WORKING, succeeded or failed.
     */
    public void updateWorkOidStatus(String oid, int status) {
        mModel.updateStatus(oid, status).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                mRxManage.add(disposable);
            }

            @Override
            protected void _onNext(String result) {
                mView.onUpdateOidStatusSuccess(status);
            }

            @Override
            protected void _onError(String message) {
                mView.onUpdateOidStatusFail(status, message);
            }
        });
    }

    /**
     * @description 同步巡田记录至服务器
     */
    public void plotRecordSave(PatrolFieldFileBean bean) {
        // Uses a plain Observer; the result and any error are only logged and the view is not
        // notified.
        mModel.plotRecordSave(bean).subscribe(new Observer<PatrolFieldFileBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PatrolFieldFileBean result) {
                Log.d("MYTAG", "onNext: 返回结果");
            }

            @Override
            public void onError(Throwable e) {
                Log.d("MYTAG", "onNext: 返回错误" + e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Starts a token request and a local tracking-parameter query independently; neither result is
     * passed on, and only a failed local query reaches the view, as an error tip.
     */
    public void initOnlineWorkParam(WorkRecordParam workRecordParam) {
        mModel.getUploadToken()
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                    }

                    @Override
                    protected void _onNext(String result) {
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });

        mWorkHistoryModel.queryLocalTrackParam().subscribe(new DbSingleObserver<AutoTrackParamsBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onSuccess(AutoTrackParamsBean autoTrackParamsBean) {
            }

            @Override
            protected void _onError(Throwable e) {
                mView.showErrorTip("获取缓存作业参数失败: " + e.getMessage());
            }
        });
    }

    /**
     * Asks the server to have camera cameraNo on machine machId capture with the given type; the
     * reply string goes to the view as received, and a failure becomes an error tip.
     */
    public void takePhotoOrVideo(String cameraNo, String machId, String type) {
        mModel.takePhotoOrVideo(cameraNo, machId, type)
                .subscribe(
                        new CommonObserver<String>() {
                            @Override
                            protected void _onSubscribe(Disposable disposable) {
                                mRxManage.add(disposable);
                            }

                            @Override
                            protected void _onNext(String result) {
                                mView.onRequesttakePhotoOrVideoSuccess(result);
                            }

                            @Override
                            protected void _onError(String message) {
                                mView.showErrorTip("请求拍照或录像失败: " + message);
                            }
                        }
                );
    }

    /**
     * Coordinates are passed as strings; the obstacle list goes to queryNearbyObstacleSuccess,
     * which views may leave as its no-op default, and failures produce no callback.
     */
    public void queryNearbyObstacle(String lon, String lat){
        mModel.queryNearbyObstacle(lon, lat).subscribe(new CommonObserver<List<ObstacleBean>>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                mRxManage.add(disposable);
            }

            @Override
            protected void _onNext(List<ObstacleBean> bean) {
                Log.d("MYTAG", "_onNext: "+bean);
                mView.queryNearbyObstacleSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }


}
