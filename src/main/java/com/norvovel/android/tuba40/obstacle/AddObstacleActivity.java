/*
 * Captures an obstacle record from a live camera preview, a satellite map and a press-and-hold
 * button that gathers GPS fixes, then saves a photo, uploads it with Qiniu and hands it to
 * CommitObstacleActivity together with an averaged position. Each fix from Gps arrives in
 * onGpsChanged, which moves the map marker and appends the raw fix to gatherObstacleGps, and
 * starting a press clears that list. Ending a press takes the picture and averages the fixes into
 * resultLat/resultLng. onPictureTaken then saves the JPEG, uploadToQiniu sends it with the token
 * requested by initPresenter, and on success uploadPicSuc opens the commit screen. onResume checks
 * permissions before opening the camera or restarting its preview and starts GPS if it is not
 * running, while onPause stops both, and onDestroy or surfaceDestroyed releases the camera.
 */
package com.norvovel.android.tuba40.obstacle;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.PermissionTopTipsUtils;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.utils.UrlSafeBase64;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.utils.CommonUtil;
import com.norvovel.android.tuba40.utils.GPSUtil;
import com.norvovel.android.tuba40.utils.Gps;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

/**
 * Acts as its own surface callback, picture callback, presenter view, GPS listener and permission
 * callback, so all of these events land on the fields of this one instance.
 */
public class AddObstacleActivity extends BaseActivity<ObstaclePresenter> implements SurfaceHolder.Callback, Camera.PictureCallback, ObstacleView, Gps.OnGpsChangeListener, Gps.OnGpsStatusChangeListener, FcPermissionsCallbacks {

    private MapView mMapView;
    private Camera mCamera;
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private BaiduMap mBaiduMap;
    /**
     * Request code passed to FcPermissions and matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x1;
    private MarkerOptions selfMarker;
    private Overlay selfMarkerOverlay;
    /**
     * CDN URL of the uploaded photo; it is set only when a type 1 upload completes, then passed on
     * as the picString extra.
     */
    private String picString;
    /**
     * Upload token from the presenter; it stays null until getUploadTokenSuc runs, and
     * uploadToQiniu aborts with a failure toast while it is empty.
     */
    private String mToken;
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String TAG = "AddObstacleActivity";
    /**
     * Raw fixes for the current capture. Every fix from onGpsChanged is appended, and
     * OnRecordStartClick clears the list, so only fixes from the press remain when it ends.
     */
    LinkedList<Location> gatherObstacleGps = new LinkedList<>();
    /**
     * Latest fix in the fix's own coordinates; only locationSucAfter writes these.
     */
    private double lat;
    private double lng;

    /**
     * Handles one fix. The converted coordinates only place the map view and marker, while the
     * unconverted fix is stored for averaging, so resultLat/resultLng stay in the fix's own
     * coordinate system.
     */
    private void locationSucAfter(Location bdLocation) {
        lng = bdLocation.getLongitude();
        lat = bdLocation.getLatitude();
        double[] doubles = GPSUtil.gps84_To_bd09(lat, lng);

        LatLng latLng = new LatLng(doubles[0], doubles[1]);
        Log.d("Location", "Latitude: " + bdLocation.getLatitude() + ", Longitude: " + bdLocation.getLongitude());
        gatherObstacleGps.add(bdLocation);
        // Centres at zoom 18, but addSelfMarkToMap starts a second animation on the same point at
        // zoom 20 right after.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(latLng)
                .zoom(18)
                .build());
        // 动画效果地移动到新的位置
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        addSelfMarkToMap(latLng);
    }
    /**
     * Request code for CommitObstacleActivity, checked in onActivityResult.
     */
    public static final int COMMIT_OBSTACLE = 0xC;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_obstacle);
        ((VideoControlView) this.findViewById(R.id.capture_button)).setOnRecordListener(new VideoControlView.OnRecordListener() {
            @Override
            public void onShortClick() {
                Log.i("MYTAG", "点击事件");
            }

            @Override
            public void OnRecordStartClick() {
                Log.i("MYTAG", "开始录制");
                gatherObstacleGps.clear();
            }

            @Override
            public void OnRecordEndClick() {
                Log.i("MYTAG", "获取成功");
                // With no fix there is nothing to average, so no photo is taken and the user must
                // press again.
                if (gatherObstacleGps.isEmpty()) {
                    showShortToast("未获取到定位，请重新采集");
                    return;
                }
                // takePicture returns at once and delivers the JPEG later to onPictureTaken. The
                // average computed on the next line sets resultLat/resultLng, which uploadPicSuc
                // reads only after that photo has uploaded.
                mCamera.takePicture(null, null, AddObstacleActivity.this);
                calculateAverageCollectedValue();
            }

            @Override
            public void OnFinish(int finishType) {
                // finishType 0 reports a press too short to use, and 1 ends the capture the same
                // way as OnRecordEndClick. Other values are ignored.
                switch (finishType) {
                    case 0:
                        showShortToast("采集时间过短");
                        Log.i("MYTAG", "长按时间过短");
                        break;
                    case 1:
                        Log.i("MYTAG", "获取成功");
                        if (gatherObstacleGps.isEmpty()) {
                            showShortToast("未获取到定位，请重新采集");
                            break;
                        }
                        mCamera.takePicture(null, null, AddObstacleActivity.this);
                        calculateAverageCollectedValue();
                        break;
                }
            }
        });
        mMapView = findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);


        // 获取SurfaceHolder对象
        mSurfaceView = findViewById(R.id.surfaceView);
        mSurfaceHolder = mSurfaceView.getHolder();
        // Surface callbacks attach the preview once the surface exists and drop the camera when it
        // goes away.
        mSurfaceHolder.addCallback(this);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("MYTAG", "onClick: ");
                finish();
            }
        });

    }

    /**
     * Works on a copy, so fixes that keep arriving during the calculation do not change the list
     * mid-loop. The capture callbacks call it only after a fix has arrived during the press.
     */
    private void calculateAverageCollectedValue() {
        LinkedList<Location> gatherObstacleGps = new LinkedList<>(this.gatherObstacleGps);
        if (gatherObstacleGps.isEmpty()) {
            return;
        }

        // A single fix is used as is; for example, one fix at (30.1, 120.2) gives exactly that
        // result.
        if (gatherObstacleGps.size() == 1) {
            resultLat = gatherObstacleGps.get(0).getLatitude();
            resultLng = gatherObstacleGps.get(0).getLongitude();
            return;
        }
        // Two or more fixes go through outlier removal. calculateAverageCenter returns null only
        // for an empty list, which was ruled out above.
        Location location = calculateAverageCenter(gatherObstacleGps);
        resultLat = location.getLatitude();
        resultLng = location.getLongitude();
    }

    /**
     * Pairs a fix's summed distance with its position in the input list, so fixes can be ranked by
     * distance without losing which fix each sum belongs to.
     */
    static class DistanceIndex {
        double distance;
        int index;

        DistanceIndex(double distance, int index) {
            this.distance = distance;
            this.index = index;
        }
    }

    /**
     * Averaged capture position, written by calculateAverageCollectedValue and sent as the
     * latitude and longitude extras; both are 0 until a capture has been averaged.
     */
    private double resultLat;
    private double resultLng;
    /**
     * 去除异常值，再对剩下的求平均值
     */
    public static Location calculateAverageCenter(LinkedList<Location> locations) {
        // Check if the list is empty or null to avoid unnecessary calculations
        if (locations == null || locations.isEmpty()) {
            return null;
        }

        // Check if the number of locations to remove is valid
        int numberToRemove = 3; // Number of locations to remove
        // With three fixes or fewer, removing three would leave none, so all of them are averaged
        // plainly; fixes at latitude 10, 11 and 12 give 11.
        if (locations.size() <= numberToRemove) {
            double sumLatitude = 0;
            double sumLongitude = 0;

            // Directly calculate the average without removing locations
            for (Location location : locations) {
                sumLatitude += location.getLatitude();
                sumLongitude += location.getLongitude();
            }

            double averageLatitude = sumLatitude / locations.size();
            double averageLongitude = sumLongitude / locations.size();

            // Create a new Location object with the average coordinates
            Location averageLocation = new Location("");
            averageLocation.setLatitude(averageLatitude);
            averageLocation.setLongitude(averageLongitude);

            return averageLocation;
        }

        // Sum the distances from each location to all the others
        int size = locations.size();
        // distances[i] holds the sum of distanceTo results in metres from fix i to every other
        // fix, so a fix far from the cluster gets a large sum. The work grows with the square of
        // the fix count.
        double[] distances = new double[size];

        for (int i = 0; i < size; i++) {
            Location loc1 = locations.get(i);
            for (int j = 0; j < size; j++) {
                if (i != j) {
                    Location loc2 = locations.get(j);
                    distances[i] += loc1.distanceTo(loc2);
                }
            }
        }

        // Use a list of objects containing the distance and index
        List<DistanceIndex> distanceIndices = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            distanceIndices.add(new DistanceIndex(distances[i], i));
        }
        // Sort the distances in descending order along with their indices
        Collections.sort(distanceIndices, (o1, o2) -> Double.compare(o2.distance, o1.distance));

        // Collect the indices of the locations to be removed
        Set<Integer> indicesToRemove = new HashSet<>();
        // The three fixes with the largest sums are dropped. For example, with fixes on a line in
        // metres, A, B and C at 0, D at 10 and E at 40 give sums 50, 50, 50, 60 and 150. E and D
        // go, then A as the first tied fix, and B and C are averaged.
        for (int i = 0; i < numberToRemove; i++) {
            indicesToRemove.add(distanceIndices.get(i).index);
        }

        double sumLatitude = 0;
        double sumLongitude = 0;
        int count = 0;

        // Sum the latitude and longitude of the remaining locations
        for (int i = 0; i < size; i++) {
            // Every fix outside the removed three counts, so for n fixes above three the mean uses
            // n - 3 of them.
            if (!indicesToRemove.contains(i)) {
                Location location = locations.get(i);
                sumLatitude += location.getLatitude();
                sumLongitude += location.getLongitude();
                count++;
            }
        }

        if (count == 0) {
            // If no locations remain after removal, return null
            return null;
        }

        // Latitude and longitude are averaged separately as plain degree values.
        double averageLatitude = sumLatitude / count;
        double averageLongitude = sumLongitude / count;

        // Create a new Location object with the average coordinates
        Location averageLocation = new Location("");
        averageLocation.setLatitude(averageLatitude);
        averageLocation.setLongitude(averageLongitude);

        return averageLocation;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_obstacle;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ObstaclePresenter(this);
        // Requests the upload token when the presenter is created; getUploadTokenSuc receives it,
        // and uploads fail while it has not arrived.
        mPresenter.getUploadToken();
    }


    @Override
    public void initView() {
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initLocation() {
    }

    /**
     * Requests camera, fine location and both storage permissions if camera, location or write
     * storage is missing. Only when all three are already held does it open the camera here.
     */
    private void checkPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            FcPermissions.requestPermissions(this, getString(R.string.receive_fc), PERMISSION_REQUEST_CODE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            // Permission granted, initialize location and camera
            initLocation();
            initCamera();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionTopTipsUtils.dismissTips();
        // The camera opens only if the first three results, in the order the permissions were
        // requested, are all granted.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Index 2 is the READ_EXTERNAL_STORAGE result.
            boolean cameraPermissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean locationPermissionGranted = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean readExternalStoragePermissionGranted = grantResults.length > 2 && grantResults[2] == PackageManager.PERMISSION_GRANTED;
            if (cameraPermissionGranted && locationPermissionGranted && readExternalStoragePermissionGranted) {
                // Permission granted, initialize camera and location
                initLocation();
                initCamera();
            }
        }
    }

    /**
     * Replaces the single self marker. The previous overlay is removed before the new one is
     * added, so at most one marker shows, drawn at twice its icon size.
     */
    private void addSelfMarkToMap(LatLng mLocationInfo) {
        if (mLocationInfo == null) {
            return;
        }
        //定义Maker坐标点
        LatLng point = mLocationInfo;
//构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.znj_zj);
//构建MarkerOption，用于在地图上添加Marker
        if (selfMarkerOverlay != null) {
            selfMarkerOverlay.remove();
        }
        selfMarker = new MarkerOptions()
                .position(point)
                .icon(bitmap)
                .scaleX(2)
                .scaleY(2)
                .title("自定义标记");
//在地图上添加Marker，并显示
        selfMarkerOverlay = mMapView.getMap().addOverlay(selfMarker);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(point).zoom(20);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    private Button mCaptureButton;

    /**
     * Opens the default camera once and reuses it afterwards. A later call only restarts the
     * preview, for example after onPause stopped it.
     */
    private void initCamera() {
        try {
            if (mCamera != null) {
                mCamera.startPreview();
                return;
            }
            mCamera = Camera.open();
            Camera.Parameters parameters = mCamera.getParameters();
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            // Takes the first supported preview size in whatever order the camera reports the
            // sizes, without matching it to the view size.
            Camera.Size size = sizes.get(0);
            parameters.setPreviewSize(size.width, size.height);
            parameters.setPictureFormat(ImageFormat.JPEG);
            mCamera.setParameters(parameters);
            // Rotates the preview display 90 degrees clockwise.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mSurfaceHolder);
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Runs on every resume, so the camera is opened, or its preview restarted after onPause
        // only stopped it.
        checkPermissions();
        // onGpsChanged calls WaitDialog.dismiss on every fix that arrives.
        showLoading("正在搜索卫星，\n请在定位稳定后采集");
        Gps gps = Gps.getInstance();
        // GPS is started only when it is not already running, with an update time of 1000 and this
        // activity registered under TAG. onPause cancels that listener and stops GPS.
        if (!gps.isGpsRunning()) {
            gps.getSetting().setUpdateTime(1000);
            gps.getSetting().setOnChangeListener(TAG, this);
            gps.start(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Only the preview is stopped here; the camera stays open so that onResume can restart it
        // through initCamera.
        if (mCamera != null) {
            mCamera.stopPreview();
        }
        Gps.getInstance().getSetting().cancelListener(TAG);
        Gps.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Releases the camera if surfaceDestroyed has not already done so.
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {

        // initCamera may run from onResume before the surface exists, so the preview is attached
        // again once it does. With no camera yet, nothing happens.
        if (mCamera != null) {
            try {
                mCamera.setPreviewDisplay(holder);
                mCamera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        // mCamera may be null here before permission is granted or after surfaceDestroyed.
        if (mSurfaceHolder.getSurface() == null || mCamera == null) {
            return;
        }

        // Any failure while stopping is only logged, so the preview is still reattached and
        // restarted below.
        try {
            mCamera.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mCamera.setPreviewDisplay(mSurfaceHolder);
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Releasing here means the next initCamera opens a new camera instead of restarting this
        // one.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // 将图片数据转换为Bitmap对象
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        // 保存图片并上传
        savePicture(bitmap);
        // 重新启动预览
        mCamera.startPreview();
    }

    private void savePicture(Bitmap bitmap) {
        // Without a file this capture gets no upload and no commit screen.
        File pictureFile = getOutputMediaFile();
        if (pictureFile == null) {
            Log.d("Camera", "Error creating media file, check storage permissions");
            return;
        }
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
            // Uploads as type 1, so the CDN URL ends up in picString.
            uploadToQiniu(1, pictureFile.getPath());
        } catch (IOException e) {
            Log.d("Camera", "Error accessing file: " + e.getMessage());
        }
    }

    private File getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyCameraApp");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
                return null;
            }
        }
        // Names have one-second resolution, so two captures in the same second write the same file
        // and the later one replaces it.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        return new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
    }

    @Override
    public void getUploadTokenSuc(String token) {
        this.mToken = token;
    }

    /**
     * type 2 names the upload as a video; any other type is named as a photo, and only type 1 sets
     * picString. The loading dialog shown first is not stopped on the early returns for a missing
     * file.
     */
    private void uploadToQiniu(final int type, final String filePath) {
        showLoading("正在上传");
        try {
            File file = new File(filePath);
            // A missing path or a directory returns before anything is sent.
            if (!file.isFile()) {
                return;
            }
            if (!file.exists()) {
                return;
            }
            // 设置断点续传文件进度保存目录
            FileRecorder fileRecorder = new FileRecorder(file.getParent());
            // Names the resume record after the URL-safe Base64 of the file's absolute path, so
            // progress is tracked per local file.
            KeyGenerator keyGen = new KeyGenerator() {
                public String gen(String key, File file) {
                    return UrlSafeBase64.encodeToString(file.getAbsolutePath());
                }
            };
            // Chunks are 512 * 1024 = 524288 bytes and the put threshold is 5 * 1024 * 1024 =
            // 5242880 bytes. Progress records go in the photo's own directory through
            // fileRecorder.
            Configuration config = new Configuration.Builder()
                    // 分片上传大小块初始化，单位 B
                    .chunkSize(512 * 1024)
                    // 启用断点续传，阈值设置 5M
                    .putThreshhold(5 * 1024 * 1024)
                    // 连接超时
                    .connectTimeout(30)
                    // 是否使用 https 域名
                    .useHttps(true)
                    // 服务器响应超时
                    .responseTimeout(60)
                    .dns(null)
                    .recorder(fileRecorder)
                    .recorder(fileRecorder, keyGen)
                    .build();
            // The token is checked only after setup. A missing token ends with a failure toast and
            // the dialog stopped.
            if (TextUtils.isEmpty(mToken)) {
                stopLoading();
                showShortToast("上传失败");
                return;
            }
            // The remote key comes from CommonUtil, not from the local file name.
            final String fileName = type == 2 ? CommonUtil.getVideoName() : CommonUtil.getPhotoName();
            LogUtil.eNormal(getClass().getSimpleName(), type + "");

            LogUtil.eNormal(getClass().getSimpleName(), type + "");
            LogUtil.eNormal(getClass().getSimpleName(), filePath);
            LogUtil.eNormal(getClass().getSimpleName(), fileName);
            keyGen.gen("key", file);
            UploadManager uploadManager = new UploadManager(config);
            uploadManager.put(file, fileName, mToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    // On success the response key is appended to the CDN prefix and, for a photo,
                    // stored before the commit screen opens. A failure is only logged, and in both
                    // cases the dialog is stopped.
                    if (info.isOK()) {
                        Log.d("MYTAG", "上传到七牛:" + filePath + ":" + info.path);
                        LogUtil.eSuper(JsonUtil.toJSONString(res));
                        String qiniuKey = "http://cdn.example/" + res.optString("key");
                        Log.d("MYTAG", "上传到七牛:" + "qiniuKey" + qiniuKey);
                        Log.d("MYTAG", "上传到七牛:" + "response" + res);
                        Log.d("MYTAG", "上传到七牛:" + "response" + info);
                        if (type == 1) {
                            picString = qiniuKey;
                        }
                        uploadPicSuc();
                    } else {
                        Log.i("MYTAG", "upload fail " + key + " " + info.statusCode + info.error);
                    }
                    stopLoading();
                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadPicSuc() {
        // runOnUiThread runs the block at once when already on the UI thread and posts it there
        // otherwise. The extra keys must match what CommitObstacleActivity reads.
        runOnUiThread(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("picString", picString);
            bundle.putDouble("latitude", resultLat);
            bundle.putDouble("longitude", resultLng);
            startActivityForResult(CommitObstacleActivity.class, bundle, COMMIT_OBSTACLE);
        });

    }

    @Override
    public void showLoading(String loadingMessage) {
       startProgressDialog(loadingMessage);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Errors reuse the progress dialog to show the message instead of a toast.
     */
    @Override
    public void showErrorTip(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void onGpsChanged(long sequenceNumber, Location locations) {
        // Every fix updates the map and the capture list, even when no press is under way; the
        // list is cleared only at the next press start.
        locationSucAfter(locations);
        WaitDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == COMMIT_OBSTACLE) {
            // CommitObstacleActivity returns RESULT_OK whether payment succeeded or failed, so
            // either outcome closes this screen too.
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }
}
