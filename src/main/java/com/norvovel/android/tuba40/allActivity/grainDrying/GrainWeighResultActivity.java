/*
 * Shows the result of one finished grain weighing and, when the record has no ready-made track
 * image, draws its GPS track on a Baidu map. initView reads the launch extras and asks the
 * presenter for the record by bid id; queryListSucc then fills in the weights, photo and video
 * thumbnails and the upload buttons. The GPS strings are parsed on a pool thread, snapped to a
 * 0.00001-degree grid and gathered into per-latitude longitude ranges and outline segments
 * (predictRange4). The map is then centred and the markers and track line are added on the UI
 * thread. A payment event hides the upload buttons, and the file also holds fix-clustering and
 * grid-area helpers that work on the same row maps.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.WebSocketDryingBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.AutoForensicsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.AutoShowerPicActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.AutoShowerVideoActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.PayByAreaActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SimpleTrackPointBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SimpleTrackRangeBean;
import com.norvovel.android.tuba40.eventbean.PayByAreaSucEvent;
import com.norvovel.android.tuba40.utils.DataBackup;
import com.norvovel.android.tuba40.utils.ThreadPoolUtil;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrainWeighResultActivity extends BaseActivity<GrainResultPresenter> implements GrainResultView, OnRequestDataListener {

    /**
     * Extra keys written by the start methods and read back in initView; ADDR_ID, AREA and
     * FILE_PATH are read only while isLocal is true.
     */
    public static final String BID_ID = "bid_id";
    public static final String ADDR_ID = "addr_id";
    public static final String AREA = "area";
    public static final String FILE_PATH = "path";
    public static final String WORK_START = "workStart";

    /**
     * Bundle key under which addPoint stores a point's path in its marker's extra info.
     */
    private static final String MARK_PARA_PATH = "pt";
    /**
     * Point kinds stored in PointBean.type; addPoint draws markers only for the three GPS kinds
     * and returns early for photo and video points.
     */
    private static final int GPS_POINT = 0;
    private static final int PIC_POINT = 1;
    private static final int VIDEO_POINT = 2;
    private static final int GPS_POINT_START = 3;
    private static final int GPS_POINT_END = 4;
    /**
     * One step of the five-decimal grid that upDf and normalDf round to; initBaseArea measures
     * this step in metres in both directions.
     */
    private static final double GRID_BASE = 0.00001d;
    /**
     * Static, so a value written by a start call is still in place when the next instance runs
     * initView; only the two-argument start writes it.
     */
    private static boolean isLocal = true;
    @BindView(R.id.act_grain_item_pic_img)
    ImageView act_grain_item_pic_img;
    @BindView(R.id.act_grain_item_video_img)
    ImageView act_grain_item_video_img;
    @BindView(R.id.act_grain_item_track_img)
    ImageView act_grain_item_track_img;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_net_weight)
    TextView tv_net_weight;
    @BindView(R.id.tv_tare_weight)
    TextView tv_tare_weight;
    @BindView(R.id.tv_no_upload)
    TextView tv_no_upload;
    @BindView(R.id.tv_pay_upload)
    TextView tv_pay_upload;
    @BindView(R.id.tv_pay_upload_prompt)
    TextView tv_pay_upload_prompt;
    /**
     * Query key for the presenter and the id handed to the photo, video and track screens.
     */
    private String bidId;
    private String addrId;
    private int area;
    private String filePath;
    private long workStart;
    /**
     * Created during field initialisation on the thread that builds the activity; onPause drops
     * anything still queued on it.
     */
    private Handler mHandler = new Handler();

    /**
     * Last record from queryListSucc, assigned even when null; until a record arrives, the pay
     * button does nothing.
     */
    private ActualBlockDiagramAutoBean abean;

    //地图对象
    private BaiduMap mBaiduMap;
    private MapView mMapView;
    /**
     * Shared by drawLine and drawTrackLine, and each removes the previous overlay first, so at
     * most one of their lines is on the map.
     */
    private Polyline mLatPolyline;
    private Polyline mLonPolyline;
    private Polyline mDottedLine;
    private LinearLayout.LayoutParams mImgParams;
    private CommonAdapter<AutoForensicsBean.RowsBean> mLvAdapter;
    private List<AutoForensicsBean.RowsBean> mLvData;
    /**
     * Points already given a marker; addPoint checks it to skip repeated middle GPS points.
     */
    private List<SimpleTrackPointBean> mPointData = new ArrayList<>();
    /**
     * Converted map positions in the order addPoint drew them, which is the vertex order of the
     * track line; cleared at the start of every queryListSucc.
     */
    private List<LatLng> mPointLatLngData = new ArrayList<>();

    /**
     * One reverse geocoder shared by every latlngToAddress call, so each call replaces the
     * listener set by the previous one.
     */
    private GeoCoder geoCoder = GeoCoder.newInstance();

    /**
     * Photo, video and GPS points built on the pool thread and read afterwards on the UI thread.
     */
    private List<PointBean> pointBeanList = new ArrayList<>();

    //filterGps参数
    private List<List<Location>> invalidLocations = new ArrayList<>();
    /**
     * When non-null, filterGps accepts any fix within VALIDATION_LENGTH metres of it without
     * clustering.
     */
    private Location workingAreaLocation = null;
    /**
     * Fixes accepted by filterGps, either directly or as a whole cluster that reached
     * VALIDATION_COUNT.
     */
    private List<Location> realHandleList = new ArrayList<>();
    /**
     * Output buffer reused by calcDistance for each distanceBetween call.
     */
    private float[] arr = new float[3];
    /**
     * Time window, in the same units as Location.getTime, inside which the members of a cluster
     * must lie relative to its newest fix.
     */
    private static final int MAX_NO_ACTIVE_TIME = 60 * 1000;
    //end

    //事件处理参数
    private List<Double> latKeys = new ArrayList<>();//小到大
    /**
     * Longitude range per snapped latitude row, keyed by the exact double stored in latKeys; the
     * replenish methods widen these ranges.
     */
    private LinkedHashMap<Double, SimpleTrackRangeBean> lats = new LinkedHashMap<>();
    private List<Double> lonKeys = new ArrayList<>();
    private LinkedHashMap<Double, SimpleTrackRangeBean> lons = new LinkedHashMap<>();
    /**
     * The minima start at 90 and 180 and the maxima at 0, so the first fix with positive
     * coordinates sets all four bounds.
     */
    private double mMinLat = 90;
    private double mMaxLat = 0;
    private double mMinLon = 180;
    private double mMaxLon = 0;
    //end

    private float baseArea = 0;

    /**
     * Five-decimal constants, so they compare equal to angles that calcRadian has rounded with
     * normalDf.
     */
    private static final double PI = 3.14159;
    private static final double HALF_PI = 1.57080;

    /**
     * Outline segments of the lower and upper longitude edges, built by findAllProtrudingPoint and
     * thinned by mergeProtrudingPoint; only the latitude pair is filled by predictRange4.
     */
    private List<ProtrudingPoint> latLowPpsList = new ArrayList<>();
    private List<ProtrudingPoint> latUpPpsList = new ArrayList<>();
    private List<ProtrudingPoint> lonLowPpsList = new ArrayList<>();
    private List<ProtrudingPoint> lonUpPpsList = new ArrayList<>();
    /**
     * Outline vertices built by preparePolyline: the lower edge in ascending row order, and the
     * upper edge prepended so that it runs in descending order.
     */
    List<LatLng> latLineMinPoint = new ArrayList<>();
    List<LatLng> latLineMaxPoint = new ArrayList<>();
    List<List<LatLng>> ass = new ArrayList<>();
    List<LatLng> lonLineMinPoint = new ArrayList<>();
    List<LatLng> lonLineMaxPoint = new ArrayList<>();
    List<List<LatLng>> ass2 = new ArrayList<>();

    /**
     * upDf rounds away from zero at the fifth decimal, so 30.1234501 becomes 30.12346. normalDf
     * rounds half up, and both use US symbols so that "." is always the separator. sixNormalDf
     * uses the default locale's symbols.
     */
    private DecimalFormat upDf = null;
    private DecimalFormat normalDf = null;
    private DecimalFormat sixNormalDf = null;

    private static final int VALIDATION_COUNT = 10;//同一位置的点数达到该值才视为有效
    private static final int VALIDATION_LENGTH = 4;//判定为同一位置的距离阀值(米)

    /**
     * Launches for a local record; a null addrId is stored as an empty string so later reads get a
     * non-null value.
     */
    public static void start(Context context, String bidId, String addrId, String path, int area, long workStart) {
        Intent starter = new Intent(context, GrainWeighResultActivity.class);
        Bundle b = new Bundle();
        b.putString(BID_ID, bidId);
        b.putString(ADDR_ID, addrId == null ? "" : addrId);
        b.putInt(AREA, area);
        b.putString(FILE_PATH, path);
        b.putLong(WORK_START, workStart);
        starter.putExtras(b);
        context.startActivity(starter);
    }

    /**
     * Launches by bid id only and sets the static isLocal to false before the activity starts, so
     * initView skips the local extras.
     */
    public static void start(Context context, String bidId) {
        Intent starter = new Intent(context, GrainWeighResultActivity.class);
        Bundle b = new Bundle();
        b.putString(BID_ID, bidId);
        b.putLong(WORK_START, 0);
        isLocal = false;
        starter.putExtras(b);
        context.startActivity(starter);
    }

    @Override
    public void initPresenter() {
        mPresenter = new GrainResultPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("称重完成");
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }

        bidId = bundle.getString(BID_ID);
        workStart = bundle.getLong(WORK_START, 0);
        // Address, area and file path are taken only for the local launch; the bid-id launch
        // leaves them at their defaults.
        if (isLocal) {
            addrId = bundle.getString(ADDR_ID);
            area = bundle.getInt(AREA, 0);
            filePath = bundle.getString(FILE_PATH);
        }

        initMsgView();
        requestData();
        // Runs a backup upload retry off the UI thread; any exception is printed and ignored, so a
        // failure does not affect the screen.
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DataBackup backup = new DataBackup(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + File.separator + "tuba", false);
                    backup.retryUpload();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Sets up the map and creates each formatter only if it is still null, then shows the built-in
     * photo and video images until record thumbnails replace them.
     */
    private void initMsgView() {
        initMapView();
        if (upDf == null) {
            upDf = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.US));
            upDf.setRoundingMode(RoundingMode.UP);
        }

        if (normalDf == null) {
            normalDf = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.US));
            normalDf.setRoundingMode(RoundingMode.HALF_UP);//四舍五入
        }
        if (sixNormalDf == null) {
            sixNormalDf = new DecimalFormat("#.000000");
            sixNormalDf.setRoundingMode(RoundingMode.HALF_UP);//四舍五入
        }

        GlideUtil.loadImg(mContext, R.mipmap.qz_photo2, act_grain_item_pic_img, R.mipmap.img_load_error);
        GlideUtil.loadImg(mContext, R.mipmap.qz_sp, act_grain_item_video_img, R.mipmap.img_load_error);
    }

    private void initMapView() {
        mMapView = findViewById(R.id.act_actual_block_diagram_mv);
        // Removes two child views by index; the second index counts after the first removal has
        // shifted the children, so swapping the order changes which views go.
        mMapView.removeViewAt(1);
        mMapView.removeViewAt(2);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return false;
            }
        });

        mBaiduMap.setOnMapDoubleClickListener(new BaiduMap.OnMapDoubleClickListener() {
            @Override
            public void onMapDoubleClick(LatLng latLng) {
                showTrack();
            }
        });
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);   //禁止3d旋转
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
    }

    /**
     * 根据经纬度坐标转换成地址
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void latlngToAddress(final TextView tv, double latitude, double longitude) {
        Log.i("geoCoder", latitude + " " + longitude);

        // Converts the raw GPS coordinate to the map's coordinate system before reverse geocoding,
        // the same conversion conversionCoordinates uses.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(latitude, longitude));
        LatLng desLatLng = converter.convert();
        Log.i("geoCoder", desLatLng.toString());

        // The request is sent before the listener is set; the result arrives later through the
        // callback.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(desLatLng));
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A null result or any error code leaves the text view and addrId unchanged.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                Log.i("geoCoder", result.getAddress() + result.getLocation());
                if (!TextUtils.isEmpty(result.getAddress())) {
                    tv.setText(result.getAddress());
                }
                // The text view is set directly in the callback, while addrId is assigned through
                // mHandler; a post still pending at onPause is dropped.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        addrId = result.getAddress();
                    }
                });
            }

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                String ad = result.getAddress();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_grain_weigh_result;
    }


    /**
     * Opens the track screen for the current bid; both a map double-tap and the track image lead
     * here.
     */
    private void showTrack() {
        GrainShowTrackActivity.start(this, false, null, bidId);
    }


    /**
     * Pay-and-upload needs the loaded record for its id and work area; "not now" just closes the
     * screen.
     */
    @OnClick({R.id.tv_no_upload, R.id.tv_pay_upload, R.id.act_grain_item_pic_img, R.id.act_grain_item_video_img, R.id.act_grain_item_track_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_grain_item_track_img://实际作业轨迹
                showTrack();
                break;
            case R.id.act_grain_item_pic_img://照片
                AutoShowerPicActivity.start(this, AutoShowerPicActivity.TYPE_PIC, bidId);
                break;
            case R.id.act_grain_item_video_img://视频
                AutoShowerVideoActivity.start(this, AutoShowerVideoActivity.TYPE_VIDEO, bidId);
                break;
            case R.id.tv_pay_upload://立即支付上传
                if (abean != null) {
                    PayByAreaActivity.start(this, abean.id, abean.workArea);
                }
                break;
            case R.id.tv_no_upload://暂不上传
                finish();
                break;
        }
    }

    /**
     * Starts the single record query; results come back through queryListSucc or showErrorTip.
     */
    @Override
    public void requestData() {
        mPresenter.queryList(bidId);
    }

    /**
     * Fills the screen from the record: weights from the workResult JSON, the first photo and
     * video thumbnails, and the upload buttons when the record waits for upload. Then it shows
     * either the server track image or the drawn map track.
     */
    @Override
    public void queryListSucc(final ActualBlockDiagramAutoBean abean) {
        this.abean = abean;
        if (abean == null) return;
        mPointLatLngData.clear();
        Gson gson = new Gson();
        // A null result from Gson, for example for a null or empty workResult, leaves the weight
        // views unchanged.
        WebSocketDryingBean webSocketDryingBean = gson.fromJson(abean.workResult, WebSocketDryingBean.class);

        if (webSocketDryingBean != null) {
            tv_weight.setText("本次称重：" + webSocketDryingBean.gross + "kg");
            tv_net_weight.setText("净重：" + webSocketDryingBean.balance + "kg");
            tv_tare_weight.setText("皮重：" + webSocketDryingBean.tare + "kg");
        }

        // A null or empty photo list throws here and is swallowed, so the built-in photo image
        // stays; the video block below works the same way.
        try {
            String fileurl = abean.photos.get(0).fileurl;
            GlideUtil.loadImg(mContext, fileurl, act_grain_item_pic_img, R.mipmap.img_load_error);
        } catch (Exception e) {

        }

        try {
            String fileurl = abean.videos.get(0).fileurl;
            GlideUtil.loadImg(mContext, fileurl, act_grain_item_video_img, R.mipmap.img_load_error);
        } catch (Exception e) {

        }

        // The buttons are only shown here; onPayByAreaSucEvent hides them again.
        if (abean.isWaitUpload()) {
            tv_no_upload.setVisibility(View.VISIBLE);
            tv_pay_upload.setVisibility(View.VISIBLE);
            tv_pay_upload_prompt.setVisibility(View.VISIBLE);
        }


        // A non-empty track image URL replaces the map view entirely, and no GPS parsing takes
        // place.
        if (!StringUtils.isEmpty(abean.gpsurl)) {
            act_grain_item_track_img.setVisibility(View.VISIBLE);
            mMapView.setVisibility(View.GONE);
            GlideUtil.loadImg(mContext, abean.gpsurl, act_grain_item_track_img, R.mipmap.img_load_error);

        } else {
            act_grain_item_track_img.setVisibility(View.GONE);
            mMapView.setVisibility(View.VISIBLE);
            // The parsing below runs on a pool thread, and the overlays and map moves are posted to
            // the main thread. It fills pointBeanList, which is never cleared, so a second success
            // call adds every point again.
            ThreadPoolUtil.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (abean.photos != null && !abean.photos.isEmpty()) {
                        for (ActualBlockDiagramAutoBean.Photo photo : abean.photos) {
                            PointBean pb = new PointBean();
                            pb.type = PIC_POINT;
                            pb.lat = photo.lat;
                            pb.lon = photo.lng;
                            pb.path = photo.fileurl;
                            pointBeanList.add(pb);
                        }
                    }
                    if (abean.videos != null && !abean.videos.isEmpty()) {
                        for (ActualBlockDiagramAutoBean.Video video : abean.videos) {
                            PointBean pb = new PointBean();
                            pb.type = VIDEO_POINT;
                            pb.lat = video.lat;
                            pb.lon = video.lng;
                            pb.path = video.fileurl;
                            pointBeanList.add(pb);
                        }
                    }
                    if (abean.gps != null && !abean.gps.isEmpty()) {
                        for (int i = 0; i < abean.gps.size(); i++) {
                            String s = abean.gps.get(i);
                            Log.i("gpsData", s);
                            // Each GPS entry is "|"-separated with latitude first and longitude
                            // second; entries with fewer than two fields are skipped and do not
                            // count as start or end.
                            String[] split = s.split("\\|");
                            if (split.length >= 2) {
                                // Snaps both coordinates up to the five-decimal grid, so fixes in
                                // the same 0.00001-degree row share one latitude key in lats.
                                double la = StringUtils.strToDouble(upDf.format(StringUtils.strToDouble(split[0])));
                                double lo = StringUtils.strToDouble(upDf.format(StringUtils.strToDouble(split[1])));
                                PointBean pb = new PointBean();

                                // The first entry is marked as start and the last as end, by list
                                // position; a one-entry list gets only a start.
                                if (i == 0) {
                                    pb.type = GPS_POINT_START;
                                } else if (i == abean.gps.size() - 1) {
                                    pb.type = GPS_POINT_END;
                                } else {
                                    pb.type = GPS_POINT;
                                }
                                pb.lat = la;
                                pb.lon = lo;
                                pb.path = null;
                                // The time is read from the sixth field only when at least six
                                // fields are present; otherwise it stays 0.
                                if (split.length >= 6) {
                                    //有time
                                    pb.time = StringUtils.strToLong(split[5]);
                                }
                                pointBeanList.add(pb);
                                // Widens the bounds and the latitude-row ranges with every kept
                                // fix, before predictRange4 uses them.
                                handleAreaRange(la, lo);
                            }
                        }
                        // Builds outline segments and vertices from the completed row map, so it
                        // must run after every fix has been added.
                        predictRange4();
                    }
                    // Runs even without GPS fixes. In that case the bounds keep their initial
                    // values of 90/0 and 180/0. The map is touched only on the main thread, and
                    // not once the screen is destroyed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) {
                                return;
                            }
                            // Centres and zooms on the bounds first, then draws markers in
                            // pointBeanList order, which is also the order of the track line's
                            // vertices.
                            autoAdjust();
                            if (!pointBeanList.isEmpty()) {
                                for (PointBean pb : pointBeanList) {
                                    addPoint(pb);
                                }
                                drawTrackLine();
                            }
                        }
                    });
                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (null != mMapView) mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mMapView) mMapView.onPause();
        // Drops pending mHandler posts, such as an addrId update from the geocoder.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration pairs with the unregister in onDestroy; payment events reach
        // onPayByAreaSucEvent on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the map is torn down, so a late payment event cannot reach a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        if (null != mMapView) {
            mMapView.removeAllViews();
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Hides all three upload views once payment succeeds; this is the reverse of the isWaitUpload
     * branch in queryListSucc.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayByAreaSucEvent(PayByAreaSucEvent event) {
        tv_no_upload.setVisibility(View.GONE);
        tv_pay_upload.setVisibility(View.GONE);
        tv_pay_upload_prompt.setVisibility(View.GONE);
    }

    /**
     * Returns true while a fix is held back as unconfirmed and false once it is accepted into
     * realHandleList. invalidLocations holds clusters of fixes; each cluster collects fixes within
     * VALIDATION_LENGTH metres of one of its members. A cluster is accepted once it holds
     * VALIDATION_COUNT fixes that fit the MAX_NO_ACTIVE_TIME window.
     */
    private boolean filterGps(Location l) {
        // Works on a copy, so later changes to the caller's object do not reach the stored fix.
        Location location = new Location(l);
        if (workingAreaLocation != null) {
            int distance = calcDistance(workingAreaLocation.getLatitude(), workingAreaLocation.getLongitude(),
                    location.getLatitude(), location.getLongitude());
            if (distance <= VALIDATION_LENGTH) {
                realHandleList.add(location);
                return false;
            }
        }

        List<Location> sameLocations = null;
        // The very first fix starts the first cluster and is held back.
        if (invalidLocations.isEmpty()) {
            sameLocations = new ArrayList<>(VALIDATION_COUNT);
            sameLocations.add(location);
            invalidLocations.add(sameLocations);
            return true;
        }

        // Empty clusters met during the scan are collected and removed afterwards, because
        // removing them inside the for-each loop would break the iteration.
        List<List<Location>> emptyInvalidLocationLists = null;
        for (List<Location> list : invalidLocations) {
            if (list.isEmpty()) {
                if (emptyInvalidLocationLists == null) {
                    emptyInvalidLocationLists = new ArrayList<>();
                }
                emptyInvalidLocationLists.add(list);
                continue;
            }
            // Scans each cluster newest-first and joins the new fix to the first cluster with a
            // member within 4 m. calcDistance returns -1 for identical points, and that also
            // counts as near.
            for (int i = list.size() - 1; i >= 0; i--) {
                Location l2 = list.get(i);
                //判同
                int distance = calcDistance(l2.getLatitude(), l2.getLongitude(), location.getLatitude(),
                        location.getLongitude());
                if (distance <= VALIDATION_LENGTH) {
                    list.add(location);
                    sameLocations = list;
                    break;
                }
            }
            if (sameLocations != null) break;
        }

        if (emptyInvalidLocationLists != null) {
            invalidLocations.removeAll(emptyInvalidLocationLists);
        }

        // A fix near no cluster starts a new one and is held back.
        if (sameLocations == null) {
            sameLocations = new ArrayList<>(VALIDATION_COUNT);
            sameLocations.add(location);
            invalidLocations.add(sameLocations);
            return true;
        }

        //是不是可加入到作业中
        if (sameLocations.size() >= VALIDATION_COUNT) {
            // Finds the first older fix within the time window of the newest and drops everything
            // before it. For example, with times 0, 10 000 … 90 000, index 3 (30 000) is the first
            // within 60 000 of 90 000, so three fixes go and seven remain, which is below
            // VALIDATION_COUNT, and the fix is held back.
            int firstNotActiveLocationIndex = -1;
            long time = sameLocations.get(sameLocations.size() - 1).getTime();
            for (Location loc : sameLocations) {
                if (time - loc.getTime() <= MAX_NO_ACTIVE_TIME && time != loc.getTime()) {
                    firstNotActiveLocationIndex = sameLocations.indexOf(loc);
                    break;
                }
            }
            // Stays -1 when every older fix is outside the window or has the newest's exact time,
            // and then nothing is trimmed.
            if (firstNotActiveLocationIndex >= 0) {
                sameLocations.subList(0, firstNotActiveLocationIndex).clear();
            }
            // A cluster still at VALIDATION_COUNT after trimming moves as a whole into
            // realHandleList and is emptied and removed from the clusters.
            if (sameLocations.size() >= VALIDATION_COUNT) {
                //加入到作业集合，可处理作业
                realHandleList.addAll(sameLocations);
                sameLocations.clear();

                invalidLocations.remove(sameLocations);

                return false;
            }

            return true;
        }

        return true;
    }

    /**
     * Returns the distance in whole metres, truncated; a result that is not above zero, such as
     * for identical points, comes back as -1.
     */
    private int calcDistance(final double lat1, final double lon1, final double lat2, final double lon2) {
        // Reset so that a zero distance is read as not positive and gives -1.
        arr[0] = -1f;
        android.location.Location.distanceBetween(lat1, lon1, lat2, lon2, arr);
        if (arr[0] > 0) {
            return (int) (arr[0]);
        }
        return -1;
    }

    /**
     * Grows the bounding box and records the longitude range of the fix's latitude row. A new row
     * starts as a one-point range and gets a key in latKeys, which is re-sorted so it stays
     * ascending; a known row only passes lo to extend.
     */
    private void handleAreaRange(final double la, final double lo) {
        mMinLat = Math.min(mMinLat, la);
        mMaxLat = Math.max(mMaxLat, la);
        mMinLon = Math.min(mMinLon, lo);
        mMaxLon = Math.max(mMaxLon, lo);

        if (!lats.containsKey(la)) {
            lats.put(la, new SimpleTrackRangeBean(lo, lo));
            // Guards against a second entry, since lats and latKeys should hold the same row set.
            if (!latKeys.contains(la)) {
                latKeys.add(la);
                Collections.sort(latKeys);
            }
        }
        SimpleTrackRangeBean bean = lats.get(la);
        if (bean != null) {
            bean.extend(lo);
        }
    }

    /**
     * Sets baseArea to the area in square metres of one grid cell at the given point: the length
     * of one GRID_BASE step north times one step east. Near 30 degrees latitude that is about 1.1
     * m by 0.96 m.
     */
    private void initBaseArea(double la, double lo) {
        float[] latBaseArr = new float[3];
        android.location.Location.distanceBetween(la, lo, la + GRID_BASE, lo, latBaseArr);
        // A non-positive distance is clamped to 0, so baseArea can be 0 but never negative.
        latBaseArr[0] = latBaseArr[0] > 0 ? latBaseArr[0] : 0;

        float[] lonBaseArr = new float[3];
        android.location.Location.distanceBetween(la, lo, la, lo + GRID_BASE, lonBaseArr);
        lonBaseArr[0] = lonBaseArr[0] > 0 ? lonBaseArr[0] : 0;

        float latBaseValue = latBaseArr[0];
        float lonBaseValue = lonBaseArr[0];
        float squareMeter = latBaseValue * lonBaseValue;

        baseArea = squareMeter;

    }

    /**
     * Sums row counts times baseArea over the ascending latitude rows and fills gaps between rows
     * through countAbsentArea, then scales by 3/2000 (2000 becomes 3). baseArea must be set by
     * initBaseArea first, otherwise every term is 0.
     */
    private void calcArea() {
        if (latKeys.isEmpty()) return;
        double area = 0;
        long len = 0;
        double idx = 0;
        for (Double key : latKeys) {
            if (!lats.containsKey(key)) {
                Log.i("auto_auto", "????" + " " + key);
                continue;
            }
            SimpleTrackRangeBean bean = lats.get(key);
            long l = bean.count();
            // The first row has no neighbour below it, so only its own count is added.
            if (latKeys.indexOf(key) == 0) {
                area += l * baseArea;
            } else {
                //此处可能不连续
                area += countAbsentArea(idx, key, len, l);
            }

            len = l;
            idx = key;
        }
        area = area * 3 / (1000 * 2);
        Log.i("auto_auto", "area lat : " + area);
    }

    /**
     * Finds the raw segments of the lower and upper edges, merges them until a pass removes
     * nothing, then turns the survivors into outline vertices.
     */
    private void predictRange4() {
        findAllProtrudingPoint(latKeys, lats, latLowPpsList, latUpPpsList);

        // Each pass either removes at least one segment or ends the loop, so the loop runs at most
        // as many times as there are segments.
        while (true) {
            boolean merged = mergeProtrudingPoint(latKeys, lats, latLowPpsList, latUpPpsList);
            if (!merged) {
                break;
            }
        }

        preparePolyline();

    }

    /**
     * Walks consecutive latitude rows and cuts each edge into segments wherever its direction
     * turns; handleLow and handleUp decide when a segment closes. Segments share boundary rows: a
     * new one starts at the row where the previous one ended.
     */
    private void findAllProtrudingPoint(List<Double> ks, LinkedHashMap<Double, SimpleTrackRangeBean> mp,
                                        List<ProtrudingPoint> lowPps, List<ProtrudingPoint> upPps) {
        // Fewer than two rows gives no segments, and preparePolyline then adds no vertices.
        if (ks.isEmpty() || ks.size() <= 1) return;

        // The first segments start at row 0 with no angle yet; the first handleLow or handleUp
        // call fills the angle in.
        ProtrudingPoint lowPp = new ProtrudingPoint();
        lowPp.startIndex = 0;
        ProtrudingPoint upPp = new ProtrudingPoint();
        upPp.startIndex = 0;

        lowPps.add(lowPp);
        upPps.add(upPp);

        for (int i = 1, size = ks.size(); i < size; i++) {
            double own = ks.get(i);
            double prev = ks.get(i - 1);
            // Keys without an entry in the map are skipped and the segment carries over to the
            // next row.
            if (!mp.containsKey(own) || !mp.containsKey(prev)) continue;

            SimpleTrackRangeBean ownBean = mp.get(own);
            SimpleTrackRangeBean prevBean = mp.get(prev);
            if (ownBean == null || prevBean == null) continue;
            // The step angle uses the two neighbouring rows, while the start angle is the chord
            // from the segment's first row to this row; handleLow falls back to the chord when the
            // edge bends outwards.
            double lowRadian = calcRadian(prev, prevBean.getLower(), own, ownBean.getLower());
            double lowStartRadian = calcRadian(ks.get(lowPp.startIndex), mp.get(ks.get(lowPp.startIndex)).getLower(), own, ownBean.getLower());
            boolean handled = lowPp.handleLow(lowRadian, i - 1, lowStartRadian);
            if (!handled) {
                if (i == size - 1) {
                    lowPp.endIndex = i;
                }
            } else { //new lowPp
                // The new segment starts at the previous row with the step angle that closed the
                // old one.
                lowPp = new ProtrudingPoint();
                lowPp.radians = lowRadian;
                lowPp.startIndex = i - 1;
                if (i == size - 1) {
                    lowPp.endIndex = i;
                }
                lowPps.add(lowPp);
            }

            // The upper edge is handled the same way, but handleUp closes a segment when the angle
            // grows rather than shrinks.
            double upRadian = calcRadian(prev, prevBean.getUpper(), own, ownBean.getUpper());
            double upStartRadian = calcRadian(ks.get(upPp.startIndex), mp.get(ks.get(upPp.startIndex)).getUpper(), own, ownBean.getUpper());
            handled = upPp.handleUp(upRadian, i - 1, upStartRadian);
            if (!handled) {
                if (i == size - 1) {
                    upPp.endIndex = i;
                }
            } else { //new upPp
                upPp = new ProtrudingPoint();
                upPp.radians = upRadian;
                upPp.startIndex = i - 1;
                if (i == size - 1) {
                    upPp.endIndex = i;
                }
                upPps.add(upPp);
            }

        }

    }

    /**
     * Merges each segment with later ones whose angle continues it. A segment is closed when the
     * next one turns, and rows inside a closed segment spanning three or more rows are pushed out
     * to the straight line. Segments lying between two kept ones are removed. Returns true if any
     * segment was removed on either edge.
     */
    private boolean mergeProtrudingPoint(List<Double> ks, LinkedHashMap<Double, SimpleTrackRangeBean> mp,
                                         List<ProtrudingPoint> lowPps, List<ProtrudingPoint> upPps) {
        boolean lowMerged = false;
        boolean upMerged = false;
        //合并 pps
        if (!lowPps.isEmpty()) {
            List<ProtrudingPoint> needMerged = new ArrayList<>();
            ProtrudingPoint prevLowPp = null;
            int size = lowPps.size();

            for (ProtrudingPoint lowPp : lowPps) {
                if (prevLowPp == null) {
                    prevLowPp = lowPp;
                    continue;
                }
                // Chord from the kept segment's start to the current segment's end; handleLow
                // adopts it when the current angle does not close the kept segment.
                double tempStartKey = ks.get(prevLowPp.startIndex);
                SimpleTrackRangeBean tempStartBean = mp.get(tempStartKey);
                double tempEndKey = ks.get(lowPp.endIndex);
                SimpleTrackRangeBean tempEndBean = mp.get(tempEndKey);
                //计算形成 tempStartBean -> tempEndBean 之间的直线弧度
                double lowRadians = calcRadian(tempStartKey, tempStartBean.getLower(), tempEndKey, tempEndBean.getLower());

                // indexOf uses identity here, since ProtrudingPoint does not override equals.
                int idx = lowPps.indexOf(lowPp);
                // True means the current segment turns the edge: the kept segment closes at the
                // current segment's start.
                boolean handled = prevLowPp.handleLow(lowPp.radians, lowPp.startIndex, lowRadians);
                if (!handled) {
                    // At the last segment without a turn, the kept segment stretches to the list's
                    // end and swallows the last one.
                    if (idx == size - 1) {//最后一个点与上一个点无法组合
                        prevLowPp.endIndex = lowPp.endIndex;
                        needMerged.add(lowPp);
                    }
                }

                if (handled || idx == size - 1) {
                    if (prevLowPp.endIndex - prevLowPp.startIndex >= 2) {
                        //三点组成以上
                        pointBasedLowReplenish(prevLowPp.radians, prevLowPp.startIndex,
                                tempStartBean.getLower(),
                                prevLowPp.endIndex,
                                mp.get(ks.get(prevLowPp.endIndex)).getLower(),
                                ks, mp);
                    }
                    // Segments strictly between the kept one and the current one were absorbed
                    // into the kept segment's line and are removed after the loop.
                    int prevIdx = lowPps.indexOf(prevLowPp);
                    for (int i = prevIdx + 1; i < idx && i < size; i++) {
                        needMerged.add(lowPps.get(i));
                    }

                    // The last segment is straightened separately when it still stands apart and
                    // spans three or more rows.
                    if ((idx == size - 1)
                            && ((prevLowPp.endIndex != lowPp.endIndex) && ((lowPp.endIndex - lowPp.startIndex) >= 2))) {
                        pointBasedLowReplenish(lowPp.radians, lowPp.startIndex,
                                mp.get(ks.get(lowPp.startIndex)).getLower(),
                                lowPp.endIndex, tempEndBean.getLower(), ks, mp);
                    }

                    prevLowPp = lowPp;
                }
            }

            if (!needMerged.isEmpty()) {
                lowPps.removeAll(needMerged);
                lowMerged = true;
            }
        }

        // Mirror of the lower-edge pass using upper bounds and handleUp.
        if (!upPps.isEmpty()) {
            List<ProtrudingPoint> needMerged = new ArrayList<>();
            ProtrudingPoint prevUpPp = null;
            int size = upPps.size();

            for (ProtrudingPoint upPp : upPps) {
                if (prevUpPp == null) {
                    prevUpPp = upPp;
                    continue;
                }
                double tempStartKey = ks.get(prevUpPp.startIndex);
                SimpleTrackRangeBean tempStartBean = mp.get(tempStartKey);
                double tempEndKey = ks.get(upPp.endIndex);
                SimpleTrackRangeBean tempEndBean = mp.get(tempEndKey);
                //计算形成 tempStartBean -> tempEndBean 之间的直线弧度
                double upRadians = calcRadian(tempStartKey, tempStartBean.getUpper(), tempEndKey, tempEndBean.getUpper());

                int idx = upPps.indexOf(upPp);
                boolean handled = prevUpPp.handleUp(upPp.radians, upPp.startIndex, upRadians);
                if (!handled) {
                    if (idx == size - 1) {//最后一个点与上一个点无法组合
                        prevUpPp.endIndex = upPp.endIndex;
                        needMerged.add(upPp);
                    }
                }

                if (handled || idx == size - 1) {
                    if (prevUpPp.endIndex - prevUpPp.startIndex >= 2) {
                        //三点组成以上
                        pointBasedUpReplenish(prevUpPp.radians, prevUpPp.startIndex,
                                tempStartBean.getUpper(),
                                prevUpPp.endIndex,
                                mp.get(ks.get(prevUpPp.endIndex)).getUpper()
                                , ks, mp);
                    }

                    int prevIdx = upPps.indexOf(prevUpPp);
                    for (int i = prevIdx + 1; i < idx && i < size; i++) {
                        needMerged.add(upPps.get(i));
                    }

                    if ((idx == size - 1)
                            && ((prevUpPp.endIndex != upPp.endIndex) && ((upPp.endIndex - upPp.startIndex) >= 2))) {
                        pointBasedUpReplenish(upPp.radians, upPp.startIndex,
                                mp.get(ks.get(upPp.startIndex)).getUpper(),
                                upPp.endIndex, tempEndBean.getUpper(), ks, mp);
                    }

                    prevUpPp = upPp;
                }
            }

            if (!needMerged.isEmpty()) {
                upPps.removeAll(needMerged);
                upMerged = true;
            }
        }

        return lowMerged || upMerged;
    }

    /**
     * Adds the start row of each segment, and the end row of the last one, as map coordinates.
     * Lower points are appended and upper points prepended, so the lists end up in opposite row
     * orders and joined form one closed loop. The last segment's endIndex must be set, which
     * findAllProtrudingPoint does at the final row.
     */
    private void preparePolyline() {
        if (!latLowPpsList.isEmpty()) {
            for (ProtrudingPoint pp : latLowPpsList) {
                double key = latKeys.get(pp.startIndex);
                SimpleTrackRangeBean bean = lats.get(key);
                LatLng latLng = conversionCoordinates(key, bean.getLower());
                latLineMinPoint.add(latLng);
                // Only the first lower point goes to the upper list, and the prepends push it to
                // the end, so the joined loop closes on its starting vertex.
                if (latLineMaxPoint.isEmpty()) {
                    latLineMaxPoint.add(0, latLng);
                }

                if (latLowPpsList.indexOf(pp) == latLowPpsList.size() - 1) {
                    key = latKeys.get(pp.endIndex);
                    bean = lats.get(key);
                    latLng = conversionCoordinates(key, bean.getLower());
                    latLineMinPoint.add(latLng);
                }
            }
        }

        if (!latUpPpsList.isEmpty()) {
            for (ProtrudingPoint pp : latUpPpsList) {
                double key = latKeys.get(pp.startIndex);
                SimpleTrackRangeBean bean = lats.get(key);
                LatLng latLng = conversionCoordinates(key, bean.getUpper());
                latLineMaxPoint.add(0, latLng);

                if (latUpPpsList.indexOf(pp) == latUpPpsList.size() - 1) {
                    key = latKeys.get(pp.endIndex);
                    bean = lats.get(key);
                    latLng = conversionCoordinates(key, bean.getUpper());
                    latLineMaxPoint.add(0, latLng);
                }
            }
        }
    }

    /**
     * Returns an angle in radians between the row axis and the edge through the two rows, rounded
     * to five decimals. For example, a row step of 0.00001 with a bound drop of 0.00001 gives PI −
     * atan(1) = 2.35619, a rise of 0.00001 gives 0.78540, and no change gives HALF_PI.
     */
    private double calcRadian(final double prevLat, final double prevBound, final double nextLat, final double nextBound) {
        // Both differences are rounded to five decimals first, so floating-point noise below the
        // grid does not count as a change in bound.
        double latChange = StringUtils.strToDouble(normalDf.format(nextLat - prevLat));

        double boundChange = StringUtils.strToDouble(normalDf.format(prevBound - nextBound));

        if (boundChange == 0) {
            return HALF_PI;//直角90度
        } else if (boundChange > 0) {
            return StringUtils.strToDouble(normalDf.format(PI - Math.atan(latChange / boundChange)));
        } else if (boundChange < 0) {
            return StringUtils.strToDouble(normalDf.format(Math.atan(latChange / Math.abs(boundChange))));
        }

        return 0;
    }

    /**
     * For every row strictly between start and end, computes the lower bound on the straight line
     * with the given angle and calls extend with it when it lies below the row's current lower
     * bound. For example, with angle 0.78540 (tan ≈ 1), endKey 30.00003, midKey 30.00001 and
     * endVal 120.00005, the line value is about 120.00003.
     */
    private void pointBasedLowReplenish(final double radians, final int startIndex, final double startVal,
                                        final int endIndex, final double endVal,
                                        List<Double> ks, LinkedHashMap<Double, SimpleTrackRangeBean> mp) {
        double startKey = ks.get(startIndex);
        double endKey = ks.get(endIndex);
        for (int j = startIndex + 1; j < endIndex; j++) {
            double midKey = ks.get(j);
            SimpleTrackRangeBean bean = mp.get(midKey);
            // HALF_PI, the angle for equal bounds, uses the start value directly and avoids
            // dividing by the tangent near 90 degrees.
            if (radians == HALF_PI) {
                bean.extend(Math.min(bean.getLower(), startVal));
            } else if (radians < HALF_PI) {
                //保留5位小数
                double val = endVal - (endKey - midKey) / Math.tan(radians);
                val = StringUtils.strToDouble(normalDf.format(val));
                bean.extend(Math.min(bean.getLower(), val));
            } else if (radians > HALF_PI) {
                // Angles above HALF_PI are measured from the start row using the supplementary
                // angle, whose tangent is positive.
                double val = startVal - (midKey - startKey) / Math.tan(PI - radians);
                val = StringUtils.strToDouble(normalDf.format(val));
                bean.extend(Math.min(bean.getLower(), val));
            }
        }
    }

    /**
     * Upper-edge counterpart of pointBasedLowReplenish: line values come from the start row for
     * angles below HALF_PI and from the end row above it, and are used only when they exceed the
     * current upper bound.
     */
    private void pointBasedUpReplenish(final double radians, final int startIndex, final double startVal,
                                       final int endIndex, final double endVal,
                                       List<Double> ks, LinkedHashMap<Double, SimpleTrackRangeBean> mp) {
        double startKey = ks.get(startIndex);
        double endKey = ks.get(endIndex);
        for (int j = startIndex + 1; j < endIndex; j++) {
            double midKey = ks.get(j);
            SimpleTrackRangeBean bean = mp.get(midKey);
            if (radians == HALF_PI) {
                bean.extend(Math.max(bean.getUpper(), startVal));
            } else if (radians < HALF_PI) {
                double val = startVal + (midKey - startKey) / Math.tan(radians);
                val = StringUtils.strToDouble(normalDf.format(val));
                bean.extend(Math.max(bean.getUpper(), val));
            } else if (radians > HALF_PI) {
                double val = endVal + (endKey - midKey) / Math.tan(PI - radians);
                val = StringUtils.strToDouble(normalDf.format(val));
                bean.extend(Math.max(bean.getUpper(), val));
            }
        }
    }


    /**
     * Area from the previous row up to this row, filling missing rows by linear steps between the
     * two counts. For example, counts 10 and 16 three rows apart give change 2, filled rows of 12
     * and 14 and then 16, so 42 × baseArea.
     */
    private double countAbsentArea(final double prevKey, final double ownKey, final long prevVal, final long ownVal) {
        // Adjacent rows, one grid step apart after scaling by 100000, add only this row's count.
        if (Math.round(ownKey * 100000) - Math.round(prevKey * 100000) == 1) return ownVal * baseArea;

        double area = 0;
        // Keys are scaled by 100000 and rounded, so diff counts the GRID_BASE rows between the two
        // keys.
        long p = Math.round(prevKey * 100000);
        long q = Math.round(ownKey * 100000);
        long diff = Math.abs(p - q);
        if (diff == 0) {
            Log.i("auto_auto", "zero count : " + prevKey + " " + ownKey + " " + prevVal + " " + ownVal);
            return ownVal * baseArea;
        }
        // Integer division truncates, so uneven steps undercount: counts 16 and 10 four rows apart
        // give −6 / 4 = −1 per row.
        long change = (ownVal - prevVal) / diff;
        for (int i = 1; i < diff; i++) {
            long l = i * change + prevVal;
            area += l * baseArea;
        }
        area += ownVal * baseArea;

        return area;
    }

    /**
     * Draws the closed outline from preparePolyline's lists; the upper list is appended to the
     * lower one in place.
     */
    private void drawLine() {
        if (latLineMinPoint.isEmpty() || latLineMaxPoint.isEmpty()) return;
        latLineMinPoint.addAll(latLineMaxPoint);
        if (null != mLatPolyline) {
            mLatPolyline.remove();
            mLatPolyline = null;
        }
        OverlayOptions overlayOptions = new PolylineOptions().width(10)
                .color(0xFF55B9FF).points(latLineMinPoint);
        mLatPolyline = (Polyline) mBaiduMap.addOverlay(overlayOptions);
        mLatPolyline.setDottedLine(false);
    }

    /**
     * Draws the track through mPointLatLngData in draw order, replacing the previous line; fewer
     * than two points only removes the old line.
     */
    private void drawTrackLine() {
        if (mPointLatLngData.isEmpty()) return;
        if (null != mLatPolyline) {
            mLatPolyline.remove();
            mLatPolyline = null;
        }
        if (mPointLatLngData.size() <= 1) return;

        OverlayOptions overlayOptions = new PolylineOptions().width(10)
                .color(0xFF55B9FF).points(mPointLatLngData);
        mLatPolyline = (Polyline) mBaiduMap.addOverlay(overlayOptions);
        mLatPolyline.setDottedLine(false);
    }

    /**
     * 坐标转换，GPS(wgs84)坐标转换成百度坐标
     */
    private LatLng conversionCoordinates(final double lat, final double lon) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(lat, lon));
        return converter.convert();
    }

    /**
     * Converts a point to map coordinates, appends GPS points to the track vertices and adds their
     * marker with the start, end or middle icon. Photo, video and unknown types return before
     * anything is drawn.
     */
    private void addPoint(PointBean bean) {
        SimpleTrackPointBean pointBean = new SimpleTrackPointBean(bean.lat, bean.lon);
        // Only middle points are de-duplicated, using SimpleTrackPointBean's equals against drawn
        // points, so start and end are always drawn.
        if (bean.type == GPS_POINT && mPointData.contains(pointBean)) return;

        LatLng latLng = conversionCoordinates(pointBean.latitude, pointBean.longitude);
        BitmapDescriptor bitmap;
        if (bean.type == GPS_POINT) {
            mPointLatLngData.add(latLng);
            bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_gps_icon_3);
        } else if (bean.type == GPS_POINT_START) {
            mPointLatLngData.add(latLng);
            bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.hg_ks01);
        } else if (bean.type == GPS_POINT_END) {
            mPointLatLngData.add(latLng);
            bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.hg_js01);
        } else if (bean.type == PIC_POINT) {
            return;
        } else if (bean.type == VIDEO_POINT) {
            return;
        } else {
            return;
        }
        OverlayOptions markerOptions = new MarkerOptions()
                .position(latLng).icon(bitmap).anchor(0.5f, 0.5f);
        pointBean.marker = (Marker) mBaiduMap.addOverlay(markerOptions);
        if (bean.path != null) {
            Bundle b = new Bundle();
            b.putString(MARK_PARA_PATH, bean.path);
            pointBean.marker.setExtraInfo(b);
        }
        mPointData.add(pointBean);

    }

    /**
     * Clears every overlay and the drawn-point list; with nothing drawn it only shows a toast.
     */
    private void cancelAllOverlay() {
        if (mPointData.size() == 0) {
            showShortToast("还没有采点");
            return;
        }
        mBaiduMap.clear();
        mPointData.clear();
    }

    /**
     * Centres on the midpoint of the bounds, rounded to five decimals and converted from GPS, at
     * the zoom from getZoom.
     */
    private void autoAdjust() {
        double la = StringUtils.strToDouble(normalDf.format(mMinLat + (mMaxLat - mMinLat) / 2));
        double lo = StringUtils.strToDouble(normalDf.format(mMinLon + (mMaxLon - mMinLon) / 2));
        LatLng latLng = conversionCoordinates(la, lo);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(latLng).zoom(getZoom()).build()));
    }

    /**
     * Maps the diagonal of the bounds in metres to a zoom level: each table entry doubles the
     * distance and lowers the zoom by one, with linear interpolation inside a band. For example,
     * 100 m lies between 75 and 150, so 20 + (1 − 25/75) = 20.667, and then 20.467 after the 0.2
     * reduction. Up to 75 m gives 21, and beyond the table gives 19.
     */
    private float getZoom() {
        float[] dis = {75, 150, 300, 600, 1200, 2400, 4800, 9600, 19200, 38400, 76800, 153600, 307200, 614400, 1228800, 2457600, 4915200, 9830400};
        float ret = 0;
        float whole = (float) DistanceUtil.getDistance(conversionCoordinates(mMinLat, mMinLon), conversionCoordinates(mMaxLat, mMaxLon));
        Log.e("distance", String.valueOf(whole));
        for (int i = 0; i < 18; i++) {
            if (dis[i] - whole >= 0) {
                if (i == 0) {
                    ret = 21;
                } else {
                    // The 0.2 reduction applies only to results above 4, which zooms out slightly
                    // so the track keeps a margin.
                    ret = 21 - i + (1 - (whole - dis[i - 1]) / (dis[i] - dis[i - 1]));
                    if (ret > 4) {
                        ret = ret - 0.2f;
                    }
                    LogUtil.eSuper(String.valueOf(ret));
                }
                break;
            } else {
                ret = 19;
            }
        }

        LogUtil.eSuper(String.valueOf(ret));
        return ret;
    }

    /**
     * A run of latitude rows along one edge with one direction angle; startIndex and endIndex
     * index latKeys, and a negative radians value means no angle yet.
     */
    private static class ProtrudingPoint {
        double radians = -1;
        int startIndex = -1;
        int endIndex = -1;

        /**
         * Lower-edge rule. An unset segment takes the angle and start index. An equal angle
         * continues the segment, and a smaller one closes it at ownIndex and returns true. A
         * larger one replaces the angle with the chord angle from the start and continues.
         */
        boolean handleLow(final double ownRadians, final int ownIndex, final double startRadians) {
            if (radians < 0) {
                this.radians = ownRadians;
                startIndex = ownIndex;
                return false;
            }
            if (this.radians == ownRadians) return false;//不做处理
            else if (ownRadians < radians) {
                endIndex = ownIndex;
                return true;
            } else {
                this.radians = startRadians;
                return false;
            }
        }

        /**
         * Upper-edge rule, the mirror of handleLow: a larger angle closes the segment, and a
         * smaller one falls back to the chord angle.
         */
        boolean handleUp(final double ownRadians, final int ownIndex, final double startRadians) {
            if (radians < 0) {
                radians = ownRadians;
                startIndex = ownIndex;
                return false;
            }

            if (radians == ownRadians) return false;//不做处理
            else if (ownRadians > radians) {
                endIndex = ownIndex;
                return true;
            } else {
                radians = startRadians;
                return false;
            }
        }
    }

    /**
     * One parsed point of any kind; path is set for photo and video points, and time only when the
     * GPS entry has it.
     */
    private static class PointBean {
        double lat;
        double lon;
        int type;
        String path;
        long time;
    }


    /**
     * Minimal immutable fix used by filterGps; the copy constructor lets it store values that the
     * caller cannot change later.
     */
    private static class Location {
        private double mLatitude = 0;
        private double mLongitude = 0;
        private long mTime = 0;

        Location(final double latitude, final double longitude, final long time) {
            mLatitude = latitude;
            mLongitude = longitude;
            mTime = time;
        }

        Location(Location location) {
            mLatitude = location.getLatitude();
            mLongitude = location.getLongitude();
            mTime = location.getTime();
        }

        public long getTime() {
            return mTime;
        }

        public double getLatitude() {
            return mLatitude;
        }

        public double getLongitude() {
            return mLongitude;
        }
    }
}
