/*
 * Re-uploads one local work record for a logged-in user, named by the "id" extra of the start
 * intent. It loads the record and asks the server to set the status of its oId to 0 without
 * waiting for the answer. It then builds the upload bean from the database, stamps the device
 * serial on it and posts it as JSON. After a successful post, the local record is cleared and
 * REUPLOAD_SUCCESS is broadcast once clearing succeeds. A failed post broadcasts REUPLOAD_FAIL.
 * Lookup failures, the failed post and the successful post each end with stopSelf.
 */
package com.norvovel.android.tuba40.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.AutoForensicsAddressModel;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.db.WorkHistoryModel;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.observer.DbSingleObserver;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WorkMonitorReUploadExceedMaxValueService extends Service {

    private final WorkHistoryModel mWorkHistoryModel = new WorkHistoryModel();

    private final AutoForensicsAddressModel mForensicsAddressModel = new AutoForensicsAddressModel();

    public final static String TAG = "WorkMonitorReUploadS";

    /**
     * These actions equal those of WorkMonitorDelayedCalculationUploadService, so a receiver
     * registered for one service's broadcasts also gets the other's.
     */
    public static final String REUPLOAD_SUCCESS = "com.norvovel.android.tuba40.exceed_max_value_reupload_success";

    public static final String REUPLOAD_FAIL = "com.norvovel.android.tuba40.exceed_max_value_reupload_fail";

    public WorkMonitorReUploadExceedMaxValueService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no id, so the service stops. An empty id is ignored without
        // stopping.
        int superFlag = super.onStartCommand(intent, flags, startId);
        if(intent != null){
            String id = intent.getStringExtra("id");
            Log.d("MYTAG","获取id"+id);
            if(id != null && id.length() > 0){
                queryUnUploadExceedMaxValueWorkHistory(Long.parseLong(id));
            }
        }else {
            stopSelf();
        }
        return superFlag;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void queryUnUploadExceedMaxValueWorkHistory(long workHistoryId) {
        // Without a logged-in user nothing is uploaded.
        if (!UserLoginBiz.getInstance(this).detectUserLoginStatus()) {
            stopSelf();
            return;
        }

        mWorkHistoryModel.queryWorkHistoryById(workHistoryId)
                .subscribe(new SingleObserver<WorkHistory>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(WorkHistory workHistory) {
                        Log.d("MYTAG","查询成功");
                        uploadWorkHistory(workHistory);
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopSelf();
                    }
                });

    }

    private void uploadWorkHistory(WorkHistory workHistory) {
        Log.d("WorkMonitorReUploadS","开始上传");
        //数据空了,直接停止服务
        if (workHistory == null) {
            stopSelf();
            return;
        }

        // The status request is fired without waiting. The upload below starts at once, and this
        // call's result or error is ignored.
        mForensicsAddressModel.updateStatus(workHistory.oId, 0).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onNext(String s) {

            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onSubscribe(Disposable d) {

            }
        });

        mWorkHistoryModel.queryOnlineWorkBlockBean(workHistory.getId()).subscribe(new DbSingleObserver<ActualBlockDiagramAutoBean>() {
            @Override
            protected void _onSuccess(ActualBlockDiagramAutoBean workHistoryBean) {
                // The device serial is attached before the bean is serialized to the JSON body.
                workHistoryBean.serial = Build.SERIAL;
                mForensicsAddressModel.uploadAutoForensics(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(workHistoryBean)))
                        .subscribe(new CommonObserver<String>() {
                            @Override
                            protected void _onNext(String o) {
                                Log.d("WorkMonitorReUploadS","重传成功"+o);

                                // Clearing runs asynchronously while stopSelf below is called
                                // right away. The success broadcast therefore comes later from the
                                // database callback, and only if clearing succeeds.
                                mWorkHistoryModel.clearWorkHistoryRecord(workHistory.getId()).subscribe(new DbSingleObserver<Boolean>() {
                                    @Override
                                    protected void _onSuccess(Boolean aBoolean) {
                                        sendBroadcast(new Intent(REUPLOAD_SUCCESS));
                                    }
                                });

                                stopSelf();
                            }

                            @Override
                            protected void _onError(String message) {
                                Log.d("WorkMonitorReUploadS","重传失败"+message);
                                sendBroadcast(new Intent(REUPLOAD_FAIL));
                                stopSelf();
                            }

                            @Override
                            protected void _onSubscribe(Disposable d) {

                            }
                        });
            }

            @Override
            protected void onFail() {
                // When the bean cannot be built from the database, nothing is posted and no
                // broadcast goes out.
                Log.d("WorkMonitorReUploadS","数据库查询失败");
                stopSelf();
            }
        });
    }

    private void testCrash() {
    }
}
