/*
 * Uploads one locally stored work record for the logged-in user, chosen by the "id" extra of the
 * start intent. The record is found among the user's delayed-calculation records. The presenter
 * then fetches an upload token, and that token drives a sequential chain: map screenshot, then
 * photos one by one, then videos one by one, each step started from the previous step's callback.
 * At the end of the chain the record, carrying the new remote URLs, is sent through the presenter.
 * On success the local copy is cleared and success is announced by broadcast and EventBus. A
 * failed file or record upload sends the fail broadcast instead.
 */
package com.norvovel.android.tuba40.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.StringUtils;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.norvovel.android.tuba40.allActivity.taskManage.AutoForensicsAddressModel;
import com.norvovel.android.tuba40.allActivity.taskManage.AutoShowerPresenter;
import com.norvovel.android.tuba40.allActivity.taskManage.AutoShowerView;
import com.norvovel.android.tuba40.allActivity.taskManage.ChooseTypeModel;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotResultBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.db.WorkHistoryModel;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.observer.DbSingleObserver;
import com.norvovel.android.tuba40.utils.CollectionUtils;
import com.norvovel.android.tuba40.utils.FileUploader;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class WorkMonitorDelayedCalculationUploadService extends Service implements AutoShowerView {

    /**
     * Local database access, used both to find the record to upload and to read single records by
     * id.
     */
    private final WorkHistoryModel mWorkHistoryModel = new WorkHistoryModel();

    private final ChooseTypeModel chooseTypeModel = new ChooseTypeModel();

    private final AutoForensicsAddressModel mForensicsAddressModel = new AutoForensicsAddressModel();

    public final static String TAG = "WorkMonitorReUploadS";

    /**
     * These action strings equal the ones WorkMonitorReUploadExceedMaxValueService declares, so a
     * receiver registered for one service's broadcasts also gets the other's.
     */
    public static final String REUPLOAD_SUCCESS = "com.norvovel.android.tuba40.exceed_max_value_reupload_success";
    public static final String REUPLOAD_FAIL = "com.norvovel.android.tuba40.exceed_max_value_reupload_fail";

    /**
     * The record being uploaded. It is set when the lookup matches and is read and rewritten by
     * every step of the chain.
     */
    private ActualBlockDiagramAutoBean abean;
    private PlotBean plotBean;
    /**
     * The presenter reports back through the AutoShowerView callbacks of this service:
     * getUploadTokenSuc, onUploadLocalWorkHistorySuccess or Fail, and
     * onClearLocalWorkHistoryFinish.
     */
    AutoShowerPresenter mPresenter = new AutoShowerPresenter(this);
    /**
     * These lists collect copies of the media entries whose fileurl is already remote, in list
     * order. uploadWork writes them back into abean.
     */
    private final ArrayList<ActualBlockDiagramAutoBean.Photo> uploadedPhotoList = new ArrayList<>();
    private final ArrayList<ActualBlockDiagramAutoBean.Video> uploadedVideoList = new ArrayList<>();
    /**
     * Stays empty when there is no screenshot, its file is missing or its upload fails.
     */
    private String uploadedMapScreenShotPicUrl = "";
    private Gson mGson = new Gson();

    public WorkMonitorDelayedCalculationUploadService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent means there is no id to act on, so the service stops. A present but empty
        // id is ignored without stopping. A non-empty id must be decimal digits for parseLong.
        int superFlag = super.onStartCommand(intent, flags, startId);
        if(intent != null){
            String id = intent.getStringExtra("id");
            Log.d("MYTAG","获取id"+id);
            if(id != null && id.length() > 0){
                queryDelayedCalculationUploadActualBlockDiagramAutoBean(Long.parseLong(id));
            }
        }else {
            stopSelf();
        }
        return superFlag;
    }

    /**
     * Reads one record by id. When it holds saved createMeasureLandMap JSON, this creates the plot
     * on the server, posts PlotResultBean with the new plot id and 1, keeps the PlotBean, and then
     * enters the normal upload path. An empty map or any error ends here without a callback.
     */
    private void queryWorkHistoryById(long id){
        mWorkHistoryModel.queryWorkHistoryById(id)
                .subscribe(new SingleObserver<WorkHistory>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(WorkHistory workHistory) {
                        Log.d("MYTAG","查询到结果"+workHistory.createMeasureLandMap);
                        if(!TextUtils.isEmpty(workHistory.createMeasureLandMap)){
                            // The stored text is parsed with fastjson and then re-serialized with
                            // Gson to form the JSON request body.
                            JSONObject jsonObject = JSONObject.parseObject(workHistory.createMeasureLandMap);

                            chooseTypeModel.createMeasureLand(RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(jsonObject)))
                                    .subscribe(new CommonObserver<PlotBean>() {
                                        @Override
                                        protected void _onNext(PlotBean o) {
                                            Log.d("MYTAG","创建取证地块"+o.toString());
                                            EventBus.getDefault().post(new PlotResultBean(o.getId(),1));
                                            plotBean = o;
                                            queryDelayedCalculationUploadActualBlockDiagramAutoBean(id);
                                        }

                                        @Override
                                        protected void _onError(String message) {

                                        }

                                        @Override
                                        protected void _onSubscribe(Disposable d) {

                                        }
                                    });

                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Without a logged-in user the service stops. Otherwise all of the user's delayed-calculation
     * records are loaded, and the first whose string id equals the decimal form of workHistoryId
     * is taken, so 42 matches "42". If nothing matches, nothing further happens.
     */
    private void queryDelayedCalculationUploadActualBlockDiagramAutoBean(long workHistoryId) {
        if (!UserLoginBiz.getInstance(this).detectUserLoginStatus()) {
            stopSelf();
            return;
        }

        mWorkHistoryModel.queryDelayedCalculationUploadActualBlockDiagramAutoBean(UserLoginBiz.getInstance(this).readUserInfo().getId())
                .subscribe(new DbSingleObserver<List<ActualBlockDiagramAutoBean>>() {
                    @Override
                    protected void _onSuccess(List<ActualBlockDiagramAutoBean> queryResultList) {

                        for(ActualBlockDiagramAutoBean queryResult:queryResultList){
                            Log.d("MYTAG","查询成功"+queryResult.toString());
                            if(queryResult.id.equals(workHistoryId+"")){
                                Log.d("MYTAG","查询成功");
                                abean = queryResult;
                                // The id is blanked only on the object sent to the server. The
                                // local row is cleared later through localWorkHistoryId.
                                abean.id = "";
                                Log.d("MYTAG","上传到服务器"+abean.toString());
                                updateWorkHistoryToServer();
                                break;
                            }
                        }

                    }
                });
    }

    private void updateWorkHistoryToServer(){
        // The chain starts when getUploadTokenSuc receives the token.
        mPresenter.getUploadToken();
    }

    private void uploadWork(){
        // The local media lists and screenshot path are replaced by the remote ones gathered, so
        // entries skipped for an empty path or a missing file are left out of the uploaded record.
        abean.photos = uploadedPhotoList;
        abean.videos = uploadedVideoList;
        abean.gpsurl = uploadedMapScreenShotPicUrl;
        abean.workStatus = 1;


        //上传数据
        mPresenter.uploadLocalWorkHistory(abean);
    }

    /**
     * The collected results are reset so that a second token callback does not append duplicates
     * to the lists.
     */
    private void uploadWorkMediaHistory(String token) {
        uploadedPhotoList.clear();
        uploadedVideoList.clear();
        uploadedMapScreenShotPicUrl = "";
        uploadMapScreenShot(abean.gpsurl, token);
    }

    /**
     * An empty path means there is no screenshot. A path starting with "http" is kept as it is. A
     * local file is uploaded with type 1 only if it exists. Unlike a photo, a failed screenshot
     * upload does not stop the chain: photos still follow, with the URL left empty.
     */
    private void uploadMapScreenShot(String mapScreenShotPicUrl, String token) {

        if (StringUtils.isEmpty(mapScreenShotPicUrl)) {
            uploadWorkPhoto(abean.photos,0, token);
        } else if (mapScreenShotPicUrl.startsWith("http")) {
            uploadedMapScreenShotPicUrl = mapScreenShotPicUrl;
            uploadWorkPhoto(abean.photos,0, token);
        } else {

            File mapScreenShotFile = new File(mapScreenShotPicUrl);
            boolean mapScreenShotFileExists = mapScreenShotFile.exists();
            if (!mapScreenShotFileExists) {
                uploadWorkPhoto(abean.photos,0, token);
                return;
            }

            FileUploader.upload(mapScreenShotPicUrl, token, 1, new FileUploader.UploadListener() {
                @Override
                public void onComplete(String httpUrl) {
                    uploadedMapScreenShotPicUrl = httpUrl;
                    uploadWorkPhoto(abean.photos,0, token);
                }

                @Override
                public void onFail(String s) {
                    uploadWorkPhoto(abean.photos,0, token);
                }

                @Override
                public void onProgress(int progress) {

                }
            });
        }
    }

    /**
     * Uploads photos one at a time, each callback moving to the next index; every skip still
     * moves on, while a failed upload stops the chain and keeps the local record.
     */
    private void uploadWorkPhoto(List<ActualBlockDiagramAutoBean.Photo> mPhotoList, int photoIndex,String token) {

        if (CollectionUtils.isEmpty(mPhotoList)) {//对象为空
            uploadWorkVideo(abean.videos, 0, token);
            return;
        }

        if (photoIndex >= mPhotoList.size()) {
            uploadWorkVideo(abean.videos, 0, token);
            return;
        }

        ActualBlockDiagramAutoBean.Photo photo = mPhotoList.get(photoIndex);

        if (StringUtils.isEmpty(photo.fileurl)) {//跳过空文件
            uploadWorkPhoto(mPhotoList,photoIndex + 1, token);
            return;
        }
        if (photo.fileurl.startsWith("http")) {//已经传过的不再上传,跳过即可
            // The Gson round trip makes a separate copy, so changing fileurl on it leaves the
            // entry in abean.photos unchanged.
            ActualBlockDiagramAutoBean.Photo photo2 = mGson.fromJson(mGson.toJson(photo), ActualBlockDiagramAutoBean.Photo.class);
            photo2.fileurl = photo.fileurl;
            uploadedPhotoList.add(photo2);
            uploadWorkPhoto(mPhotoList,photoIndex + 1, token);
            return;
        }
        File file = new File(photo.fileurl);
        boolean isFileExists = file.exists();
        if (!isFileExists) {//跳过不存在的文件
            uploadWorkPhoto(mPhotoList,photoIndex + 1, token);
            return;
        }

        // Upload type 1 is passed for photos and the screenshot, and type 2 for videos.
        FileUploader.upload(photo.fileurl, token, 1, new FileUploader.UploadListener() {
            @Override
            public void onComplete(String httpUrl) {
                ActualBlockDiagramAutoBean.Photo photo2 = mGson.fromJson(mGson.toJson(photo), ActualBlockDiagramAutoBean.Photo.class);
                photo2.fileurl = httpUrl;
                uploadedPhotoList.add(photo2);
                uploadWorkPhoto(mPhotoList,photoIndex + 1, token);
            }

            @Override
            public void onFail(String s) {
                onUploadLocalWorkHistoryFail(s);
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * Walks the videos the same way uploadWorkPhoto walks photos, and calls uploadWork when the
     * list is null or empty or the index passes the end. With three videos whose second has an
     * empty fileurl, indices 0, 1 (skipped) and 2 run, index 3 calls uploadWork, and two entries
     * are sent.
     */
    private void uploadWorkVideo(List<ActualBlockDiagramAutoBean.Video> mVideoList,int videoIndex,String token) {

        if(CollectionUtils.isEmpty(mVideoList)){
            uploadWork();
            return;
        }

        if (videoIndex >= mVideoList.size()) {
            uploadWork();
            return;
        }

        ActualBlockDiagramAutoBean.Video video = mVideoList.get(videoIndex);

        if (StringUtils.isEmpty(video.fileurl)) {//跳过空文件
            uploadWorkVideo(mVideoList,videoIndex + 1, token);
            return;
        }
        if (video.fileurl.startsWith("http")) {//已经传过的不再上传,跳过即可
            ActualBlockDiagramAutoBean.Video video2 = mGson.fromJson(mGson.toJson(video), ActualBlockDiagramAutoBean.Video.class);
            video2.fileurl = video.fileurl;
            uploadedVideoList.add(video2);
            uploadWorkVideo(mVideoList,videoIndex + 1, token);
            return;
        }

        File file = new File(video.fileurl);
        boolean isFileExists = file.exists();
        if (!isFileExists) {//跳过不存在的文件
            uploadWorkVideo(mVideoList,videoIndex + 1, token);
            return;
        }

        FileUploader.upload(video.fileurl, token, 2, new FileUploader.UploadListener() {
            @Override
            public void onComplete(String httpUrl) {
                ActualBlockDiagramAutoBean.Video video2 = mGson.fromJson(mGson.toJson(video), ActualBlockDiagramAutoBean.Video.class);
                video2.fileurl = httpUrl;
                uploadedVideoList.add(video2);
                uploadWorkVideo(mVideoList,videoIndex + 1, token);
            }

            @Override
            public void onFail(String s) {
                onUploadLocalWorkHistoryFail(s);
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    @Override
    public void trackParamsSuc(AutoTrackParamsBean trackParamsBean) {

    }

    @Override
    public void getUploadTokenSuc(String token) {
        // The same token is used for every file in the chain.
        uploadWorkMediaHistory(token);
    }

    @Override
    public void onUploadLocalWorkHistorySuccess() {
        // The local row is cleared by localWorkHistoryId, and onClearLocalWorkHistoryFinish
        // follows.
        mPresenter.clearLocalWorkHistory(abean.localWorkHistoryId);
    }

    @Override
    public void onUploadLocalWorkHistoryFail(String e) {
        Log.d("MYTAG","上传错误"+e);
        sendBroadcast(new Intent(REUPLOAD_FAIL));
    }

    @Override
    public void onClearLocalWorkHistoryFinish() {

        // PlotResultBean(2) is posted on EventBus, and any wait dialog the UI shows is dismissed
        // before the success toast and broadcast.
        EventBus.getDefault().post(new PlotResultBean(2));
        WaitDialog.dismiss();
        Toast.makeText(this,"上传成功",Toast.LENGTH_LONG).show();
        sendBroadcast(new Intent(REUPLOAD_SUCCESS));
    }

    /**
     * The presenter may call these view callbacks, but this service has no screen, so they do
     * nothing.
     */
    @Override
    public void queryListSucc(ActualBlockDiagramAutoBean workHistoryBean) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
