/*
 * Uploads a logged-in user's pending work-history records one at a time and then stops itself.
 * onCreate checks the login and queries the pending records for the user's id. A non-empty result
 * starts uploadWorkHistory at index 0, and each record's callbacks call it again with the next
 * index. A record is cleared locally only after its upload succeeds. The service stops when there
 * is no user, when there are no records, or when the index passes the end of the list.
 */
package com.norvovel.android.tuba40.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.google.gson.Gson;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.AutoForensicsAddressModel;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.db.WorkHistoryModel;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.observer.DbSingleObserver;
import com.norvovel.android.tuba40.utils.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Started-only service: onBind returns null, so all work begins in onCreate and ends at one of the
 * stopSelf calls.
 */
public class WorkMonitorReUploadService extends Service {

    private final WorkHistoryModel mWorkHistoryModel = new WorkHistoryModel();
    private final AutoForensicsAddressModel mForensicsAddressModel = new AutoForensicsAddressModel();

    public WorkMonitorReUploadService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        queryUnUploadOnlineWorkHistory();
    }

    private void testCrash() {
    }

    private void queryUnUploadOnlineWorkHistory() {
        // Without a logged-in user there is no id to query by, so the service stops at once.
        boolean isLogin = UserLoginBiz.getInstance(this).detectUserLoginStatus();
        if (!isLogin) {
            stopSelf();
            return;
        }
        mWorkHistoryModel.queryUnUploadedOnlineWorkHistory(UserLoginBiz.getInstance(this).readUserInfo().getId())
                .subscribe(new DbSingleObserver<List<WorkHistory>>() {
                    @Override
                    protected void _onSuccess(List<WorkHistory> workHistoryList) {
                        // If no records are pending the service stops; otherwise the chain starts
                        // at the first record.
                        if (CollectionUtils.isEmpty(workHistoryList)) {
                            stopSelf();
                        } else {
                            uploadWorkHistory(workHistoryList, 0);
                        }
                    }
                });
    }

    /**
     * Each path below ends by calling this again with index + 1, or stops the service once index
     * reaches the size. For example, with three records, indexes 0, 1 and 2 are handled and index
     * 3 stops it.
     */
    private void uploadWorkHistory(final List<WorkHistory> workHistoryList, final int index) {
        if (index >= workHistoryList.size()) {
            stopSelf();
        } else {
            // The status update for the record's oId is sent and not waited on: its result and
            // errors are ignored, and the chain goes on without it.
            mForensicsAddressModel.updateStatus(workHistoryList.get(index).oId, 0)
                    .subscribe(new CommonObserver<String>() {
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

            // The upload body is read from the database by the record's id. If that read fails,
            // onFail skips the record without clearing it.
            mWorkHistoryModel.queryOnlineWorkBlockBean(workHistoryList.get(index).getId())
                    .subscribe(new DbSingleObserver<ActualBlockDiagramAutoBean>() {
                        @Override
                        protected void _onSuccess(ActualBlockDiagramAutoBean autoBlockDiagramBean) {
                            // Each upload carries the device serial number from Build.SERIAL.
                            autoBlockDiagramBean.serial = Build.SERIAL;
                            mForensicsAddressModel.uploadAutoForensics(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(autoBlockDiagramBean)))
                                    .subscribe(new CommonObserver<String>() {
                                        @Override
                                        protected void _onNext(String s) {
                                            // The local record is cleared only after the server
                                            // accepts the upload, and the next record starts once
                                            // the clear reports success.
                                            mWorkHistoryModel.clearWorkHistoryRecord(workHistoryList.get(index).getId())
                                                    .subscribe(new DbSingleObserver<Boolean>() {
                                                                    @Override
                                                                    protected void _onSuccess(Boolean clear) {
                                                                        uploadWorkHistory(workHistoryList, index + 1);
                                                                    }
                                                                }
                                                    );
                                        }

                                        @Override
                                        protected void _onError(String message) {
                                            // A failed upload leaves the local record uncleared
                                            // and moves on to the next one.
                                            uploadWorkHistory(workHistoryList, index + 1);
                                        }

                                        @Override
                                        protected void _onSubscribe(Disposable d) {

                                        }
                                    });
                        }

                        @Override
                        protected void onFail() {
                            uploadWorkHistory(workHistoryList, index + 1);
                        }
                    });
        }
    }
}
