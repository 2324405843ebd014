/*
 * Stores and reads the app's local work records: it creates and updates WorkHistory rows, stores
 * their GPS points and media, saves parameter rows as Gson JSON, and builds
 * ActualBlockDiagramAutoBean payloads from a history plus its GPS and media rows. Most methods put
 * their DAO calls into a Single, through fromCallable or a Single the DAO itself returns, composed
 * with DbThreadUtils.singleToMain(), so nothing runs until that Single is subscribed.
 * insertWorkGpsHistoryDirectly runs on the caller's thread instead, and saveSugarcaneScissorsParam
 * subscribes by itself. All methods share one TubaDatabase instance taken in the constructor. The
 * three payload builders read the same three tables by the local history id but choose the end
 * time and media URLs in different ways.
 */
package com.norvovel.android.tuba40.db;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.SugarcaneScissorsParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.bean.LocalWorkHistoryDetail;
import com.norvovel.android.tuba40.db.database.TubaDatabase;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.db.entity.Param;
import com.norvovel.android.tuba40.db.entity.WorkGpsHistory;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.entity.WorkMediaHistory;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;
import com.norvovel.android.tuba40.db.utils.DbThreadUtils;
import com.norvovel.android.tuba40.utils.CollectionUtils;
import com.norvovel.android.tuba40.work.WorkRecordParam;
import com.yalantis.ucrop.util.FileUtils;

import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WorkHistoryModel implements BaseModel {
    private static final String TAG = "WorkHistoryModel";

    /**
     * Every method uses this instance, and each DAO is fetched from it at the moment a query runs
     * rather than kept in a field.
     */
    private final TubaDatabase database;

    public WorkHistoryModel() {
        database = TubaDatabase.getInstance();
    }

    public Single<List<MachineCategory>> queryLocalMachineCategory() {
        return Single.fromCallable(() -> database.machineCategoryDao().queryAllMachineCategory()).compose(DbThreadUtils.singleToMain());
    }

    /**
     * The DAO query decides which rows count as online and not yet uploaded; nothing is filtered
     * here.
     */
    public Single<List<WorkHistory>> queryUnUploadedOnlineWorkHistory(String userId) {
        return Single.fromCallable(() -> database.workHistoryDao().queryUnUploadedOnlineWorkHistory(userId)).compose(DbThreadUtils.singleToMain());
    }

    public Single<List<WorkHistory>> queryLastUnloadedWorkHistory(String userId) {
        return Single.fromCallable(() -> database.workHistoryDao().queryLastUnloadedWorkHistory(userId)).compose(DbThreadUtils.singleToMain());
    }

    /**
     * The row is built at call time, so workStartTime is when this method is called, not when the
     * Single is subscribed. Status starts at Status.DEFAULT, and no category, server ids or 4G
     * flag are set.
     */
    public Single<WorkHistory> createLocalWorkHistory(String userId,
                                                      int plantType,
                                                      int workType,
                                                      double machineWidth,
                                                      int calcType) {
        WorkHistory workHistory = new WorkHistory();
        workHistory.userId = userId;
        workHistory.plantType = plantType;
        workHistory.workType = workType;
        workHistory.machineWidth = machineWidth;
        workHistory.calcType = calcType;
        workHistory.status = WorkHistory.Status.DEFAULT.getStatus();
        workHistory.workStartTime = System.currentTimeMillis();
        // The insert returns an id, and the row is then read back by that id, so the caller gets
        // the stored record with its id set rather than the local object.
        return Single.fromCallable(() -> {
            long workHistoryId = database.workHistoryDao().insertWorkHistory(workHistory);
            WorkHistory retWorkHistory = database.workHistoryDao().queryWorkHistoryByHistoryId(workHistoryId);
            return retWorkHistory;
        }).compose(DbThreadUtils.singleToMain());
    }

    /**
     * Maps a WorkRecordParam onto a new WorkHistory. bId, oId and machineId are copied only when
     * the work is not local, so a local record keeps the entity's defaults for them. The is4G
     * argument is stored as 1 or 0.
     */
    public Single<WorkHistory> createWorkHistory(WorkRecordParam param, boolean is4G) {
        WorkHistory workHistory = new WorkHistory();
        workHistory.userId = param.getUserId();
        workHistory.plantType = param.getPlantType();
        workHistory.workType = param.getWorkType();
        workHistory.status = WorkHistory.Status.DEFAULT.getStatus();
        // A missing category and an empty category code both store an empty string, so this method
        // never leaves machineCategory null.
        if (param.getMachineCategory()!=null&&!TextUtils.isEmpty(param.getMachineCategory().getCategoryCode())) {
            workHistory.machineCategory = param.getMachineCategory().getCategoryCode();
        }else {
            workHistory.machineCategory ="";
        }
        workHistory.machineWidth = param.getWorkWidth();
        // isCircleCalculate true maps to calcType 0 and false maps to 1; a param with circle
        // calculation switched on gives calcType 0.
        workHistory.calcType = param.isCircleCalculate() ? 0 : 1;
        workHistory.is_delayed_calculation_upload = param.is_delayed_calculation_upload;
        if (!param.isLocalWork()) {
            workHistory.bId = param.getBid();
            workHistory.oId = param.getOid();
            workHistory.machineId = param.getMachineId();
        }
        if (is4G) {
            workHistory.is4G=1;
        }else {
            workHistory.is4G=0;
        }
        // Same insert-then-read-back step as createLocalWorkHistory. The fields were copied from
        // param before subscription, so later changes to param are not stored.
        return Single.fromCallable(() -> {
            long workHistoryId = database.workHistoryDao().insertWorkHistory(workHistory);
            WorkHistory retWorkHistory = database.workHistoryDao().queryWorkHistoryByHistoryId(workHistoryId);
            return retWorkHistory;
        }).compose(DbThreadUtils.singleToMain());
    }

    /**
     * Variant for records whose area is worked out later. It also stores createMeasureLandMap,
     * always sets is4G to 0, and sets area to -100 instead of leaving the entity default.
     */
    public Single<WorkHistory> createWorkHistoryForDelayedCalculationUpload(WorkRecordParam param) {
        WorkHistory workHistory = new WorkHistory();
        workHistory.userId = param.getUserId();
        workHistory.plantType = param.getPlantType();
        workHistory.workType = param.getWorkType();
        workHistory.status = WorkHistory.Status.DEFAULT.getStatus();
        if (param.getMachineCategory()!=null&&!TextUtils.isEmpty(param.getMachineCategory().getCategoryCode())) {
            workHistory.machineCategory = param.getMachineCategory().getCategoryCode();
        }else {
            workHistory.machineCategory ="";
        }
        workHistory.machineWidth = param.getWorkWidth();
        workHistory.calcType = param.isCircleCalculate() ? 0 : 1;
        workHistory.is_delayed_calculation_upload = param.is_delayed_calculation_upload;
        workHistory.createMeasureLandMap = param.getCreateMeasureLandMap();
        if (workHistory.is_delayed_calculation_upload == 1 ){
            workHistory.createMeasureLandMap = param.getCreateMeasureLandMap();
        }

        // Identifiers are copied for online work, and also for local work when the delayed flag
        // equals 1. For example, isLocalWork true with flag 1 still stores bId, oId and machineId;
        // only a local record whose flag is not 1 skips them.
        if (!param.isLocalWork()||param.is_delayed_calculation_upload==1) {
            workHistory.bId = param.getBid();
            workHistory.oId = param.getOid();
            workHistory.machineId = param.getMachineId();
        }
        workHistory.is4G=0;
        workHistory.area = -100;
        return Single.fromCallable(() -> {
            long workHistoryId = database.workHistoryDao().insertWorkHistory(workHistory);
            WorkHistory retWorkHistory = database.workHistoryDao().queryWorkHistoryByHistoryId(workHistoryId);
            return retWorkHistory;
        }).compose(DbThreadUtils.singleToMain());
    }

    /**
     * Same mapping as createWorkHistory, except that is_delayed_calculation_upload is not copied
     * and keeps the WorkHistory default. The boolean b sets is4G to 1 or 0 the same way is4G does
     * there.
     */
    public Single<WorkHistory> createDelayedCalculationUploadWorkHistory(WorkRecordParam param,boolean b)  {
        WorkHistory workHistory = new WorkHistory();
        workHistory.userId = param.getUserId();
        workHistory.plantType = param.getPlantType();
        workHistory.workType = param.getWorkType();
        workHistory.status = WorkHistory.Status.DEFAULT.getStatus();
        if (param.getMachineCategory()!=null&&!TextUtils.isEmpty(param.getMachineCategory().getCategoryCode())) {
            workHistory.machineCategory = param.getMachineCategory().getCategoryCode();
        }else {
            workHistory.machineCategory ="";
        }
        workHistory.machineWidth = param.getWorkWidth();
        workHistory.calcType = param.isCircleCalculate() ? 0 : 1;
        if (!param.isLocalWork()) {
            workHistory.bId = param.getBid();
            workHistory.oId = param.getOid();
            workHistory.machineId = param.getMachineId();
        }
        if (b) {
            workHistory.is4G = 1;
        }else {
            workHistory.is4G=0;
        }
        return Single.fromCallable(() -> {
            long workHistoryId = database.workHistoryDao().insertWorkHistory(workHistory);
            WorkHistory retWorkHistory = database.workHistoryDao().queryWorkHistoryByHistoryId(workHistoryId);
            return retWorkHistory;
        }).compose(DbThreadUtils.singleToMain());
    }


    public Single<List<WorkHistory>> queryWorkHistoryByWorkId(String workId) {
        return Single.fromCallable(() -> database.workHistoryDao().queryLastUnloadedWorkHistory(workId)).compose(DbThreadUtils.singleToMain());
    }

    /**
     * Emits the int the DAO update returns for this entity.
     */
    public Single<Integer> updateWorkHistory(WorkHistory workHistory) {
        return Single.fromCallable(() -> database.workHistoryDao().update(workHistory)).compose(DbThreadUtils.singleToMain());
    }

    /**
     * Parameters are stored as one Param row per type string, with the bean saved as JSON. This
     * reads the row typed "param_type_auto_track" and parses it with Gson. Gson runs only when the
     * row exists and its content is non-empty; otherwise the callable returns null instead of a
     * bean.
     */
    public Single<AutoTrackParamsBean> queryLocalTrackParam() {
        return Single.fromCallable(() -> {
            Param param = database.paramDao().queryParamByType("param_type_auto_track");
            if (param != null && !TextUtils.isEmpty(param.paramContent)) {
                Gson gson = new Gson();
                return gson.fromJson(param.paramContent, AutoTrackParamsBean.class);
            }
            return null;
        }).compose(DbThreadUtils.singleToMain());
    }

    /**
     * @return 甘蔗剪 参数bean
     */
    public Single<SugarcaneScissorsParamsBean> querySugarcaneScissorsParam() {
        // Same lookup as queryLocalTrackParam, keyed by "param_type_sugarcane_scissors" and parsed
        // into SugarcaneScissorsParamsBean.
        return Single.fromCallable(() -> {
            Param param = database.paramDao().queryParamByType("param_type_sugarcane_scissors");
            if (param != null && !TextUtils.isEmpty(param.paramContent)) {
                Gson gson = new Gson();
                return gson.fromJson(param.paramContent, SugarcaneScissorsParamsBean.class);
            }
            return null;
        }).compose(DbThreadUtils.singleToMain());
    }

    /**
     * 保存自动追踪参数到数据库
     */
    public Single<Long> saveAutoTrackParam(AutoTrackParamsBean autoTrackParamsBean) {
        // The bean is turned into JSON now, at call time, so later changes to it are not saved.
        // The insert waits for subscription and emits the id the DAO returns. The type string must
        // match the one queryLocalTrackParam looks up.
        Param param = new Param();
        param.paramType = "param_type_auto_track";
        Gson gson = new Gson();
        String json = gson.toJson(autoTrackParamsBean);
        param.paramContent = json;
        return Single.fromCallable(() -> database.paramDao().insertParam(param)).compose(DbThreadUtils.singleToMain());
    }

    /**
     * 保存 甘蔗剪 参数到数据库
     */
    public void saveSugarcaneScissorsParam(SugarcaneScissorsParamsBean sugarcaneScissorsParamsBean) {
        Param param = new Param();
        // Must stay equal to the type string querySugarcaneScissorsParam looks up, or the saved
        // row is never read back.
        param.paramType = "param_type_sugarcane_scissors";
        Gson gson = new Gson();
        String json = gson.toJson(sugarcaneScissorsParamsBean);
        param.paramContent = json;
        // Unlike saveAutoTrackParam, this subscribes by itself and returns nothing. The caller
        // cannot wait for the insert, the emitted id is dropped, and a failure is only logged
        // under TAG.
        Single.fromCallable(() -> database.paramDao().insertParam(param)).compose(DbThreadUtils.singleToMain())
                .subscribe(id -> { }, throwable -> Log.e(TAG, "saveSugarcaneScissorsParam failed", throwable));
    }

    /**
     * The lookup uses only workType, plantType and brand; model appears only in the log line. When
     * nothing matches, a new WorkWidthParam with default fields is emitted, so subscribers always
     * get an object.
     */
    public Single<WorkWidthParam> queryLocalWidthParam(String workType, String plantType, String brand, String model) {
        return Single.fromCallable(() -> {
            WorkWidthParam widthParam = database.workWidthParamDao().queryWorkWidthParam(workType, plantType, brand);
            if (widthParam == null) {
                widthParam = new WorkWidthParam();
            }
            Log.d("MYTAG",
                    "queryLocalWidthParam: 查询宽幅参数 workType" + workType + " plant " + plantType + " machName " + brand + " machType " + model);
            Log.d("MYTAG",
                    "queryLocalWidthParam: 查询宽幅参数结果" + widthParam.toString());
            return widthParam;
        }).compose(DbThreadUtils.singleToMain());
    }

    /**
     * The log loop runs at once on the calling thread. The batch insert runs only on subscription
     * and emits the long[] the DAO returns.
     */
    public Single<long[]> saveLocalWidthParams(List<WorkWidthParam> workWidthParams) {
        for (WorkWidthParam workWidthParam : workWidthParams) {
            Log.d(TAG, "保存宽幅到本地: " + workWidthParam.toString());
        }
        return Single.fromCallable(() -> database.workWidthParamDao().insertWorkWidthParamList(workWidthParams)).compose(DbThreadUtils.singleToMain());
    }

    public Single<long[]> saveLocalMachineCategoryList(List<MachineCategory> machineCategoryList) {
        return Single.fromCallable(() -> {
            // Existing categories are cleared only when the new list has entries, so saving an
            // empty list keeps the old ones. The clear and the insert run one after the other in
            // the same callable.
            if (!CollectionUtils.isEmpty(machineCategoryList)) {
                database.machineCategoryDao().clearAllMachineCategory();
            }
            return database.machineCategoryDao().insertMachineCategoryList(machineCategoryList);
        }).compose(DbThreadUtils.singleToMain());
    }

    public Single<Long> insertWorkGpsHistory(WorkGpsHistory workGpsHistory) {
        return Single.fromCallable(() -> database.workGpsHistoryDao().insertWorkGpsHistory(workGpsHistory)).compose(DbThreadUtils.singleToMain());
    }

    /**
     * Runs the insert synchronously on whichever thread calls it and returns the DAO's id straight
     * away, with no Single involved.
     */
    public long insertWorkGpsHistoryDirectly(WorkGpsHistory workGpsHistory) {
        return database.workGpsHistoryDao().insertWorkGpsHistory(workGpsHistory);
    }


    public Single<Long> insertWorkMediaHistory(WorkMediaHistory workMediaHistory) {
        return Single.fromCallable(() -> database.workMediaHistoryDao().insertWorkMediaHistory(workMediaHistory)).compose(DbThreadUtils.singleToMain());
    }

    /**
     * The block builders use the timestamp of the last element here as the end time, so the order
     * in which the DAO returns rows matters.
     */
    public Single<List<WorkGpsHistory>> queryWorkGpsHistory(long workHistoryId) {
        return Single.fromCallable(() -> database.workGpsHistoryDao().queryByHistoryId(workHistoryId)).compose(DbThreadUtils.singleToMain());
    }

    public Single<List<WorkMediaHistory>> queryWorkMediaHistory(long workHistoryId) {
        return Single.fromCallable(() -> database.workMediaHistoryDao().queryWorkMediaHistoryByHistoryId(workHistoryId)).compose(DbThreadUtils.singleToMain());
    }

    /**
     * The DAO returns a Single itself, so there is no fromCallable wrapper. The enum is turned
     * into its stored status value before the query.
     */
    public Single<List<WorkHistory>> queryWorkHistoryByUserAndStatus(String userId, WorkHistory.Status statusEnum) {
        return database.workHistoryDao().queryWorkHistory(userId, statusEnum.getStatus()).compose(DbThreadUtils.singleToMain());
    }

    public Single<List<WorkHistory>> queryLocalWorkHistoryByUser(String userId) {
        return database.workHistoryDao().queryLocalWorkHistory(userId).compose(DbThreadUtils.singleToMain());
    }

    /**
     * The DAO query decides which rows count as exceeding the maximum.
     */
    public Single<List<WorkHistory>> queryLocalWorkHistoryExceedMaxValue(String userId) {
        return database.workHistoryDao().queryLocalWorkHistoryExceedMaxValue(userId).compose(DbThreadUtils.singleToMain());
    }

    public Single<WorkHistory> queryWorkHistoryById(long id) {
        return Single.fromCallable(() -> database.workHistoryDao().queryWorkHistoryByHistoryId(id)).compose(DbThreadUtils.singleToMain());
    }

    /**
     * Builds the payload for a record whose media has been uploaded. It reads the history, its GPS
     * points and its media by the same local id and copies the history fields onto a new bean.
     */
    public Single<ActualBlockDiagramAutoBean> queryOnlineWorkBlockBean(long workId) {
        return Single.fromCallable(() -> {
            ActualBlockDiagramAutoBean aInfoBean = new ActualBlockDiagramAutoBean();
            WorkHistory workHist = database.workHistoryDao().queryWorkHistoryByHistoryId(workId);
            List<WorkGpsHistory> gpsList = database.workGpsHistoryDao().queryByHistoryId(workId);
            List<WorkMediaHistory> mediaList = database.workMediaHistoryDao().queryWorkMediaHistoryByHistoryId(workId);
            LocalWorkHistoryDetail detail = new LocalWorkHistoryDetail();
            detail.setWorkHistory(workHist);
            detail.setWorkGpsHistoryList(gpsList);
            detail.setWorkMediaHistoryList(mediaList);

            // workHist is used directly, so workId must be the id of an existing row.
            aInfoBean.uid = workHist.userId;
            aInfoBean.workType = String.valueOf(workHist.workType);
            aInfoBean.workStart = workHist.workStartTime;
            aInfoBean.plotPlants = workHist.plantType;
            aInfoBean.workArea = workHist.area;
            aInfoBean.calcType = String.valueOf(workHist.calcType);
            aInfoBean.localWorkHistoryId = workId;
            aInfoBean.machineCode = workHist.machineCategory;
            aInfoBean.areaId = workHist.bId;
            aInfoBean.machId = workHist.machineId;
            // workStatus is set to 1 only in this builder; the local and delayed builders leave
            // the field untouched.
            aInfoBean.workStatus = 1;
            aInfoBean.width = workHist.machineWidth;
            aInfoBean.workEnd = workHist.workEndTime;

            // The end time falls back in order: stored workEndTime, then the last GPS timestamp,
            // then the current time. For example, workEndTime 0 with GPS timestamps 100 and 250
            // gives 250; with no GPS points either, the result is System.currentTimeMillis().
            if (aInfoBean.workEnd == 0 && !CollectionUtils.isEmpty(gpsList)) {
                aInfoBean.workEnd = gpsList.get(gpsList.size() - 1).timestamp;
            }
            if (aInfoBean.workEnd == 0) {
                aInfoBean.workEnd = System.currentTimeMillis();
            }

            // Each GPS point becomes one pipe-separated string: lat, lon, bearing, speed,
            // altitude, then timestamp, with no trailing pipe. For example, lat 1.5 and lon 2.5
            // start the string as "1.5|2.5|". The builder is emptied after each point so strings
            // don't run together.
            List<String> arrayList = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            if (gpsList != null) {
                for (WorkGpsHistory gps : gpsList) {
                    sb.append(gps.lat_gps).append("|");
                    sb.append(gps.lon_gps).append("|");
                    sb.append(gps.bearing).append("|");
                    sb.append(gps.speed).append("|");
                    sb.append(gps.altitude).append("|");
                    sb.append(gps.timestamp);
                    arrayList.add(sb.toString());
                    sb.delete(0, sb.length());
                }
            }

            List<ActualBlockDiagramAutoBean.Photo> photos = new ArrayList<>();
            List<ActualBlockDiagramAutoBean.Video> videos = new ArrayList<>();
            if (mediaList != null) {
                for (WorkMediaHistory media : mediaList) {


                    /**
                     * 去掉空数据
                     */
                    if (StringUtils.isEmpty(media.mediaOssUrl)) {
                        // Only media with an OSS URL reach this payload, and every URL used here
                        // is mediaOssUrl, never the local path.
                        continue;
                    }
                    // PIC becomes a Photo that carries its angle, and VIDEO becomes a Video that
                    // carries its length. MAP_SCREEN_SHOT only sets gpsurl, so with several
                    // screenshots the last one in list order wins. Any other media type is
                    // ignored.
                    if (media.mediaType == WorkMediaHistory.MediaType.PIC.getType()) {
                        ActualBlockDiagramAutoBean.Photo photo = new ActualBlockDiagramAutoBean.Photo();
                        photo.photoId = media.mediaUUID;
                        photo.lat = media.lat_gps;
                        photo.lng = media.lon_gps;
                        photo.dir = media.bearing;
                        photo.speed = media.speed;
                        photo.alt = media.altitude;
                        photo.timestamp = media.timestamp;
                        photo.fileurl = media.mediaOssUrl;
                        photo.angle = media.angle;

                        photos.add(photo);
                    } else if (media.mediaType == WorkMediaHistory.MediaType.VIDEO.getType()) {
                        ActualBlockDiagramAutoBean.Video video = new ActualBlockDiagramAutoBean.Video();
                        video.videoId = media.mediaUUID;
                        video.lat = media.lat_gps;
                        video.lng = media.lon_gps;
                        video.dir = media.bearing;
                        video.speed = media.speed;
                        video.alt = media.altitude;
                        video.timestamp = media.timestamp;
                        video.fileurl = media.mediaOssUrl;
                        video.videoLength = media.videoLength;

                        videos.add(video);
                    } else if (media.mediaType == WorkMediaHistory.MediaType.MAP_SCREEN_SHOT.getType()) {
                        aInfoBean.gpsurl = media.mediaOssUrl;
                    }
                }
            }
            aInfoBean.gps = arrayList;
            aInfoBean.photos = photos;
            aInfoBean.videos = videos;
            return aInfoBean;
        }).compose(DbThreadUtils.singleToMain());
    }



    /**
     * Builds one payload for each history the DAO marks for delayed-calculation upload, in the
     * DAO's order. All per-record reads run inside this one callable, through the private builder
     * below.
     */
    public Single<List<ActualBlockDiagramAutoBean>> queryDelayedCalculationUploadActualBlockDiagramAutoBean(String userId){
        return Single.fromCallable(() -> {
            List<WorkHistory>  historyList= database.workHistoryDao().queryDelayedCalculationUploadWorkHistory(userId);
            List<ActualBlockDiagramAutoBean> list=new ArrayList<>();
            for (int i = 0; i <historyList.size() ; i++) {
                // Each pass runs three more queries (history, GPS and media) for that id.
                ActualBlockDiagramAutoBean actualBlockDiagramAutoBean=queryDelayedCalculationUploadWorkHistoryById(historyList.get(i).getId());
                list.add(actualBlockDiagramAutoBean);
            }
            return list;
        }).compose(DbThreadUtils.singleToMain());
    }
    public Single<List<WorkHistory>> queryDelayedCalculationUploadWorkHistory(String userId) {
        return Single.fromCallable(() -> database.workHistoryDao().queryDelayedCalculationUploadWorkHistory(userId)).compose(DbThreadUtils.singleToMain());
    }

    /**
     * A plain synchronous builder with no Single, so it must be called inside a callable such as
     * the one above. Unlike queryOnlineWorkBlockBean, it also fills id, keeps media that have no
     * OSS URL, and uses the local file path for media not yet uploaded.
     */
    private ActualBlockDiagramAutoBean queryDelayedCalculationUploadWorkHistoryById(long id) {
        ActualBlockDiagramAutoBean aInfoBean = new ActualBlockDiagramAutoBean();
        WorkHistory workHist = database.workHistoryDao().queryWorkHistoryByHistoryId(id);
        List<WorkGpsHistory> gpsList = database.workGpsHistoryDao().queryByHistoryId(id);
        List<WorkMediaHistory> mediaList = database.workMediaHistoryDao().queryWorkMediaHistoryByHistoryId(id);
        LocalWorkHistoryDetail detail = new LocalWorkHistoryDetail();
        detail.setWorkHistory(workHist);
        detail.setWorkGpsHistoryList(gpsList);
        detail.setWorkMediaHistoryList(mediaList);
        // The numeric id becomes a string through concatenation; for example, id 42 becomes "42".
        aInfoBean.id = workHist.getId() + "";
        aInfoBean.uid = workHist.userId;
        aInfoBean.machId = workHist.machineId;
        aInfoBean.areaId = workHist.bId;
        aInfoBean.workType = String.valueOf(workHist.workType);
        aInfoBean.workStart = workHist.workStartTime;
        // The last GPS timestamp wins over the stored end time, which is the reverse of
        // queryOnlineWorkBlockBean. With no GPS points it uses workEndTime even when that is 0,
        // with no current-time fallback.
        aInfoBean.workEnd = CollectionUtils.isEmpty(gpsList) ? workHist.workEndTime : gpsList.get(gpsList.size() - 1).timestamp;
        aInfoBean.plotPlants = workHist.plantType;
        aInfoBean.workArea = workHist.area;
        aInfoBean.calcType = String.valueOf(workHist.calcType);
        aInfoBean.localWorkHistoryId = id;
        aInfoBean.machineCode = workHist.machineCategory;

        List<String> arrayList = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        if (gpsList != null) {
            for (WorkGpsHistory gps : gpsList) {
                sb.append(gps.lat_gps).append("|");
                sb.append(gps.lon_gps).append("|");
                sb.append(gps.bearing).append("|");
                sb.append(gps.speed).append("|");
                sb.append(gps.altitude).append("|");
                sb.append(gps.timestamp);
                arrayList.add(sb.toString());
                sb.delete(0, sb.length());
            }
        }
        List<ActualBlockDiagramAutoBean.Photo> photos = new ArrayList<>();
        List<ActualBlockDiagramAutoBean.Video> videos = new ArrayList<>();
        if (mediaList != null) {
            for (WorkMediaHistory media : mediaList) {
                if (media.mediaType == WorkMediaHistory.MediaType.PIC.getType()) {
                    ActualBlockDiagramAutoBean.Photo photo = new ActualBlockDiagramAutoBean.Photo();
                    photo.photoId = media.mediaUUID;
                    photo.lat = media.lat_gps;
                    photo.lng = media.lon_gps;
                    photo.dir = media.bearing;
                    photo.speed = media.speed;
                    photo.alt = media.altitude;
                    photo.timestamp = media.timestamp;
                    // hasUploadedToOss decides for each item: uploaded media use mediaOssUrl, and
                    // the others use mediaLocalPath.
                    photo.fileurl = media.hasUploadedToOss() ? media.mediaOssUrl : media.mediaLocalPath;
                    photo.angle = media.angle;
                    photos.add(photo);
                } else if (media.mediaType == WorkMediaHistory.MediaType.VIDEO.getType()) {
                    ActualBlockDiagramAutoBean.Video video = new ActualBlockDiagramAutoBean.Video();
                    video.videoId = media.mediaUUID;
                    video.lat = media.lat_gps;
                    video.lng = media.lon_gps;
                    video.dir = media.bearing;
                    video.speed = media.speed;
                    video.alt = media.altitude;
                    video.timestamp = media.timestamp;
                    video.fileurl = media.hasUploadedToOss() ? media.mediaOssUrl : media.mediaLocalPath;
                    video.videoLength = media.videoLength;
                    videos.add(video);

                } else if (media.mediaType == WorkMediaHistory.MediaType.MAP_SCREEN_SHOT.getType()) {
                    aInfoBean.gpsurl = media.hasUploadedToOss() ? media.mediaOssUrl : media.mediaLocalPath;
                }
            }
        }
        aInfoBean.gps = arrayList;
        aInfoBean.photos = photos;
        aInfoBean.videos = videos;
        return aInfoBean;

    }



    /**
     * Same shape as the private delayed builder, but wrapped in a Single. It does not set id,
     * machId or areaId, and it copies is4G, the delayed-upload flag and createMeasureLandMap from
     * the history.
     */
    public Single<ActualBlockDiagramAutoBean> queryLocalWorkBlockBean(long workId) {
        return Single.fromCallable(() -> {
            ActualBlockDiagramAutoBean aInfoBean = new ActualBlockDiagramAutoBean();
            WorkHistory workHist = database.workHistoryDao().queryWorkHistoryByHistoryId(workId);
            List<WorkGpsHistory> gpsList = database.workGpsHistoryDao().queryByHistoryId(workId);
            List<WorkMediaHistory> mediaList = database.workMediaHistoryDao().queryWorkMediaHistoryByHistoryId(workId);
            LocalWorkHistoryDetail detail = new LocalWorkHistoryDetail();
            detail.setWorkHistory(workHist);
            detail.setWorkGpsHistoryList(gpsList);
            detail.setWorkMediaHistoryList(mediaList);

            aInfoBean.uid = workHist.userId;
            aInfoBean.workType = String.valueOf(workHist.workType);
            aInfoBean.workStart = workHist.workStartTime;
            // Same end-time rule as the delayed builder: the last GPS timestamp when there are
            // points, otherwise workEndTime.
            aInfoBean.workEnd = CollectionUtils.isEmpty(gpsList) ? workHist.workEndTime : gpsList.get(gpsList.size() - 1).timestamp;
            aInfoBean.plotPlants = workHist.plantType;
            aInfoBean.workArea = workHist.area;
            aInfoBean.calcType = String.valueOf(workHist.calcType);
            aInfoBean.localWorkHistoryId = workId;
            aInfoBean.machineCode = workHist.machineCategory;
            aInfoBean.is4G=workHist.is4G;
            aInfoBean.is_delayed_calculation_upload = workHist.is_delayed_calculation_upload;
            aInfoBean.createMeasureLandMap = workHist.createMeasureLandMap;
            List<String> arrayList = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            if (gpsList != null) {
                for (WorkGpsHistory gps : gpsList) {
                    sb.append(gps.lat_gps).append("|");
                    sb.append(gps.lon_gps).append("|");
                    sb.append(gps.bearing).append("|");
                    sb.append(gps.speed).append("|");
                    sb.append(gps.altitude).append("|");
                    sb.append(gps.timestamp);
                    arrayList.add(sb.toString());
                    sb.delete(0, sb.length());
                }
            }
            List<ActualBlockDiagramAutoBean.Photo> photos = new ArrayList<>();
            List<ActualBlockDiagramAutoBean.Video> videos = new ArrayList<>();
            if (mediaList != null) {
                for (WorkMediaHistory media : mediaList) {
                    if (media.mediaType == WorkMediaHistory.MediaType.PIC.getType()) {
                        ActualBlockDiagramAutoBean.Photo photo = new ActualBlockDiagramAutoBean.Photo();
                        photo.photoId = media.mediaUUID;
                        photo.lat = media.lat_gps;
                        photo.lng = media.lon_gps;
                        photo.dir = media.bearing;
                        photo.speed = media.speed;
                        photo.alt = media.altitude;
                        photo.timestamp = media.timestamp;
                        photo.fileurl = media.hasUploadedToOss() ? media.mediaOssUrl : media.mediaLocalPath;
                        photo.angle = media.angle;
                        photos.add(photo);
                    } else if (media.mediaType == WorkMediaHistory.MediaType.VIDEO.getType()) {
                        ActualBlockDiagramAutoBean.Video video = new ActualBlockDiagramAutoBean.Video();
                        video.videoId = media.mediaUUID;
                        video.lat = media.lat_gps;
                        video.lng = media.lon_gps;
                        video.dir = media.bearing;
                        video.speed = media.speed;
                        video.alt = media.altitude;
                        video.timestamp = media.timestamp;
                        video.fileurl = media.hasUploadedToOss() ? media.mediaOssUrl : media.mediaLocalPath;
                        video.videoLength = media.videoLength;
                        videos.add(video);
                    } else if (media.mediaType == WorkMediaHistory.MediaType.MAP_SCREEN_SHOT.getType()) {
                        aInfoBean.gpsurl = media.hasUploadedToOss() ? media.mediaOssUrl : media.mediaLocalPath;
                    }
                }

            }
            aInfoBean.gps = arrayList;
            aInfoBean.photos = photos;
            aInfoBean.videos = videos;
            return aInfoBean;
        }).compose(DbThreadUtils.singleToMain());
    }

    /**
     * Returns the three reads bundled as they come, without building any GPS strings or media
     * objects; the lists are whatever the DAOs return.
     */
    public Single<LocalWorkHistoryDetail> queryLocalWorkHistoryDetail(long workId) {
        return Single.fromCallable(() -> {
            WorkHistory workHist = database.workHistoryDao().queryWorkHistoryByHistoryId(workId);
            List<WorkGpsHistory> gpsList = database.workGpsHistoryDao().queryByHistoryId(workId);
            List<WorkMediaHistory> mediaList = database.workMediaHistoryDao().queryWorkMediaHistoryByHistoryId(workId);
            LocalWorkHistoryDetail detail = new LocalWorkHistoryDetail();
            detail.setWorkHistory(workHist);
            detail.setWorkGpsHistoryList(gpsList);
            detail.setWorkMediaHistoryList(mediaList);
            return detail;
        }).compose(DbThreadUtils.singleToMain());
    }

    /**
     * First deletes the file at mediaLocalPath, then writes the media row back with whatever
     * fields the caller has set on workMediaHistory.
     */
    public Single<Boolean> finishUploadAndUpdateWorkMedia(WorkMediaHistory workMediaHistory) {
        return Single.fromCallable(() -> {
            /**
             * 删除本地文件
             */
            FileUtils.deleteFile(new File(workMediaHistory.mediaLocalPath).getAbsolutePath());
            /**
             * 更新数据库数据
             */
            int ret = database.workMediaHistoryDao().updateWorkMediaHistory(workMediaHistory);//update方法返回成功更新的记录数
            // An update count of 0 gives false, but the file deletion above has already run and is
            // not undone.
            return ret > 0;
        }).compose(DbThreadUtils.singleToMain());
    }

    /**
     * Media and GPS rows for the history are deleted before the history row, so a failure on the
     * last delete leaves a parent without children, never children without their parent. The
     * Single emits true once all three calls return; an exception thrown by a DAO reaches the
     * subscriber as an error instead.
     */
    public Single<Boolean> clearWorkHistoryRecord(long id) {
        return Single.fromCallable(() -> {
            database.workMediaHistoryDao().deleteMediaHistoryByWorkHistoryId(id);
            database.workGpsHistoryDao().deleteGpsHistoryByWorkHistoryId(id);
            database.workHistoryDao().deleteWorkHistoryById(id);
            return true;
        }).compose(DbThreadUtils.singleToMain());
    }
}
