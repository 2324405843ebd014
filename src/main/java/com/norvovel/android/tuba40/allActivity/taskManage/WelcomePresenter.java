/*
 * Drives the startup screen's background work: it checks for an app update, reports the device
 * location and push token, and pulls server-side tracking parameters, work-width parameters,
 * machine categories and sugarcane cutter thresholds, storing some of them through
 * WorkHistoryModel or shared preferences. Network calls go through the AutoForensicsAddressModel
 * held in mModel or through MachineDirectoryModel, local writes go through WorkHistoryModel, and
 * results and failures are reported to WelcomeView. Most subscriptions are handed to the shared
 * mRxManage. For tracking and width parameters, fetching and storing are separate steps: the query
 * hands the result to the view, and updateTrackParams or updateWorkWidthParams saves whatever is
 * passed in.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.SpUtil3;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.SugarcaneScissorsParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryModel;
import com.norvovel.android.tuba40.bean.UpDataData;
import com.norvovel.android.tuba40.db.WorkHistoryModel;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;
import com.norvovel.android.tuba40.db.observer.DbSingleObserver;
import com.norvovel.android.tuba40.obstacle.ObstacleModel;
import com.norvovel.android.tuba40.utils.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * mModel and mView are set through setVM in the constructor, so the constructor must run before
 * any request; mContext, used by the sugarcane parameter check, is inherited and not assigned
 * here.
 */
public class WelcomePresenter extends BasePresenter<WelcomeView,AutoForensicsAddressModel> {
    public static final String TAG = "WelcomePresenter";

    private final Gson gson;
    /**
     * Serves the machine directory calls (enum options, cutter parameters, 4G work status) and is
     * created at field initialisation, unlike the two fields assigned in the constructor.
     */
    private final MachineDirectoryModel mDirectoryModel = new MachineDirectoryModel();
    private final WorkHistoryModel mWorkHistoryModel;

    public WelcomePresenter(WelcomeView view) {
        setVM(view, new AutoForensicsAddressModel());
        mWorkHistoryModel = new WorkHistoryModel();
        gson = new Gson();
    }

    /**
     * Sends the installed version and APK type to the server; the update info goes to
     * getVersionUpdateSuccess, while a failure produces no view callback.
     */
    public void getVersionUpdate(String version, int apkType) {
        mModel.getVersionUpdate(version, apkType).subscribe(new CommonObserver<UpDataData>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                mRxManage.add(disposable);
            }

            @Override
            protected void _onNext(UpDataData upDataData) {
                mView.getVersionUpdateSuccess(upDataData);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * Uploads the administrative address and coordinates, all as strings; neither the reply nor a
     * failure is passed to the view.
     */
    public void getUploadLocationData(String mid, String province, String city, String area,
                                      String town, String village, String addr, String lng,
                                      String lat) {
        mModel.requestUploadLocation(mid, province, city, area, town, village,
                        addr,lng,lat)
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                    }

                    @Override
                    protected void _onError(String message) {
                    }

                    @Override
                    protected void _onNext(String result) {
                    }
                });
    }

    /**
     * Uses a fresh ObstacleModel per call and forwards the raw result string to the view, whose
     * getPointsDetailsSuccess does nothing unless overridden.
     */
    public void getPointsDetails(String pid) {
        new ObstacleModel().getPointsDetails(pid).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {

            }

            @Override
            protected void _onNext(String result) {
                Log.d(TAG, "_onNext: "+result);
                mView.getPointsDetailsSuccess(result);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * Registers the push token for the given mid; the server reply is only logged.
     */
    public void saveHmsToken(String mid, String token) {
        mModel.saveHmsToken(mid, token)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                    }

                    @Override
                    protected void _onNext(String result) {
                        Log.d(TAG, "_onNext: " + result);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * On success the bean goes to trackParamsSuc; on failure the view gets both an error tip and
     * onUpdateParamsFail, the same fail signal the width-parameter steps use.
     */
    public void trackParams() {
        mModel.trackParams().subscribe(new CommonObserver<AutoTrackParamsBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(AutoTrackParamsBean bean) {
                mView.trackParamsSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip("查询取证参数失败："+message);
                mView.onUpdateParamsFail();
            }
        });
    }

    /**
     * Persists a tracking parameter bean locally; the Long returned by the save is ignored and
     * only success or failure is reported.
     */
    public void updateTrackParams(AutoTrackParamsBean bean) {
        mWorkHistoryModel.saveAutoTrackParam(bean).subscribe(new DbSingleObserver<Long>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onSuccess(Long aLong) {
                mView.updateParamSuccess();
            }

            @Override
            protected void _onError(Throwable e) {
                mView.showErrorTip("储存取证参数失败："+e.getMessage());
                mView.onUpdateParamsFail();
            }
        });
    }

    /**
     * Width parameters arrive as a JSON string and are parsed with a TypeToken, because Gson
     * cannot be given a generic List type as a plain class.
     */
    public void queryWorkWidthParams() {
        mModel.queryWorkWidthParamListStr().subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String bean) {
                // An empty reply counts as a failure, so the view gets onUpdateParamsFail just as
                // on a network error.
                if (StringUtils.isNotEmpty(bean)) {
                    Gson gson = new Gson();
                    List<WorkWidthParam> widthParams = gson.fromJson(bean, new TypeToken<List<WorkWidthParam>>() {
                    }.getType());
                    // The parsed list is only handed to the view here; saving it is the job of
                    // updateWorkWidthParams.
                    mView.trackWorkWidthParamListSuccess(widthParams);
                    for (WorkWidthParam widthParam : widthParams) {
                        Log.d(TAG, "_onNext: "+widthParam.toString());
                    }
                } else {
                    mView.onUpdateParamsFail();
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip("查询作业宽幅失败："+message);
                mView.onUpdateParamsFail();
            }
        });
    }

    /**
     * Loads the MACH_CATEGORY enum and saves it locally; every path (network failure, save
     * success, save failure) ends with exactly one afterUpdateMachineCategoryList, so the view
     * gets one end signal per attempt.
     */
    public void queryMachineCategoryList() {
        mDirectoryModel.getEnumOptions("MACH_CATEGORY")
                .subscribe(new CommonObserver<List<MachineTypeBean>>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                    }

                    @Override
                    protected void _onNext(List<MachineTypeBean> machineList) {
                        updateLocalMachineCategoryList(machineList);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        mView.afterUpdateMachineCategoryList();
                    }
                });
    }

    // 更新服务器侧甘蔗剪参数
    public void querySugarcaneScissorsParams() {
        // The fetched bean is saved through WorkHistoryModel and its limits are compared with the
        // locally stored GPS measurement to update the precision state; a failed request leaves
        // everything unchanged.
        mDirectoryModel.querySugarcaneScissorsParams()
                .subscribe(new CommonObserver<SugarcaneScissorsParamsBean>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                    }

                    @Override
                    protected void _onNext(SugarcaneScissorsParamsBean bean) {
                        Log.d(TAG, "_onNext: "+bean.toString());
                        mWorkHistoryModel.saveSugarcaneScissorsParam(bean);
                        // flag is the stored GPS precision state; the checks below set it to 0
                        // together with CANGOOK false, or to 2 together with CANGOOK true, in the
                        // SHARE_APP_TAG preferences.
                        int flag = SpUtil3.init(mContext).readInt("measure_gps_value");
                        // Both stored readings default to -1 when absent, and the first check
                        // treats any negative value as out of range.
                        float max = SpUtil3.init(mContext).readFloat("measure_gps_value_max",-1);
                        float avg = SpUtil3.init(mContext).readFloat("measure_gps_value_mean",-1);
                        // Thresholds are written before the checks; warningDistance goes to the
                        // SpUtil2 store while the two averages go to SpUtil3, so readers must use
                        // the matching store.
                        SpUtil2.init(mContext).commit("warningDistance",bean.getWarningDistance());
                        SpUtil3.init(mContext).commit("maxDistanceAvg",bean.getMaxDistanceAvg());
                        SpUtil3.init(mContext).commit("avgDistanceAvg",bean.getAvgDistanceAvg());
                        //精度优秀的话要看 max 和 avg 超没超标

                        if (flag != 0 && flag != 1){
                            // Any state other than 0 or 1 drops to 0 if either reading is over its
                            // limit or missing; e.g. flag 2, max 5.0 against maxDistance 4.0 gives
                            // 0 and CANGOOK false.
                            if (max > bean.getMaxDistance() || avg > bean.getAvgDistance() || max < 0 || avg < 0){
                                SpUtil3.init(mContext).commit("measure_gps_value",0);
                                mContext.getSharedPreferences("SHARE_APP_TAG", Context.MODE_PRIVATE).edit().putBoolean("CANGOOK",false).commit();
                            }
                        }

                        //精度不合格，看他是不是等于2?
                        if (flag != 2){
                            // Promotion needs both readings strictly below their limits; a reading
                            // equal to its limit does not qualify.
                            if (max < bean.getMaxDistance() && avg < bean.getAvgDistance()){
                                // The state is re-read instead of using flag, so a stored 0,
                                // including one just written above, is never promoted; e.g. flag
                                // 1, max 2.0 below 4.0 and avg 1.0 below 3.0 becomes 2 with
                                // CANGOOK true.
                                if (SpUtil3.init(mContext).readInt("measure_gps_value") != 0){
                                    SpUtil3.init(mContext).commit("measure_gps_value",2);
                                    mContext.getSharedPreferences("SHARE_APP_TAG", Context.MODE_PRIVATE).edit().putBoolean("CANGOOK",true).commit();
                                }
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * Converts each server type to a MachineCategory; an input that CollectionUtils.isEmpty
     * rejects still saves an empty list, so the view's end callback fires either way.
     */
    private void updateLocalMachineCategoryList(List<MachineTypeBean> machineList) {
        ArrayList<MachineCategory> categories = new ArrayList<>();
        if (!CollectionUtils.isEmpty(machineList)) {
            for (MachineTypeBean type : machineList) {
                categories.add(MachineCategory.fromMachineTypeBean(type));
            }
        }
        mWorkHistoryModel.saveLocalMachineCategoryList(categories)
                .subscribe(new DbSingleObserver<long[]>() {
                    @Override
                    protected void _onSubscribe(Disposable disposable) {
                        mRxManage.add(disposable);
                    }

                    @Override
                    protected void _onSuccess(long[] longs) {
                        mView.afterUpdateMachineCategoryList();
                    }

                    @Override
                    protected void _onError(Throwable e) {
                        mView.showErrorTip("存储农机类型列表失败："+e.getMessage());
                        mView.afterUpdateMachineCategoryList();
                    }
                });
    }

    /**
     * Saves the width parameters that queryWorkWidthParams handed to the view; a failure reuses
     * onUpdateParamsFail.
     */
    public void updateWorkWidthParams(List<WorkWidthParam> widthParams) {
        mWorkHistoryModel.saveLocalWidthParams(widthParams).subscribe(new DbSingleObserver<long[]>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onSuccess(long[] longs) {
                mView.updateWorkWidthParamListSuccess();
                Log.d("douyue", "updateWorkWidthParams success");
            }

            @Override
            protected void _onError(Throwable e) {
                mView.showErrorTip("存储作业宽幅失败："+e.getMessage());
                mView.onUpdateParamsFail();
            }
        });
    }

    /**
     * Looks up the user's online work records not yet uploaded; only success is handled here, so
     * failure handling is whatever DbSingleObserver does by default.
     */
    public void queryLastUnloadedWorkHistory(String userId) {
        mWorkHistoryModel.queryUnUploadedOnlineWorkHistory(userId)
                .subscribe(new DbSingleObserver<List<WorkHistory>>() {
                    @Override
                    protected void _onSuccess(List<WorkHistory> workHistories) {
                        mView.queryLastUnloadedWorkHistorySuccess(workHistories);
                    }
                });
    }

    /**
     * Asks whether the device identified by tag and deviceId is currently working and passes the
     * Boolean to the view; a failure is only logged.
     */
    public void qery4GWorkStatus(String oid, String tag, String deviceId) {
        mDirectoryModel.qery4GWorkStatus(tag, deviceId).subscribe(new CommonObserver<Boolean>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                mRxManage.add(disposable);
            }

            @Override
            protected void _onNext(Boolean isWorking) {
                Log.d("MYTAG", "接口调用成功"+isWorking);
                mView.qery4GWorkStatusSuccess(isWorking);
            }

            @Override
            protected void _onError(String message) {
                Log.d("MYTAG", "接口调用失败"+message);
            }
        });
    }
}
