/*
 * Shows the on-site evidence for one work record and lets the user act on it. The record is
 * requested through the presenter, either online by bid id or offline by local history id, and
 * queryListSucc fills the area and media summaries, contact rows, thumbnails with reverse-geocoded
 * addresses, and the button states. It then shows either the stored track screenshot or a map
 * drawn on a pool thread from the GPS points; for that map each latitude keeps a longitude range,
 * and runs of edge slopes ("protruding points") are found, merged and used to fill the lower and
 * upper edges. For an offline record the user first completes missing info; the map screenshot,
 * photos and videos are then uploaded one after another, followed by the record itself, and the
 * local copy is cleared on success. Buttons open the track, photo, video, continue-work and
 * pay-by-area screens, and a pay-success event from EventBus switches the buttons back to
 * continue-work.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.android.exoplayer2.util.ColorParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDetailsUpdateActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.AutoForensicsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.FormulaMode;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotResultBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SimpleTrackPointBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SimpleTrackRangeBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SlopeWork;
import com.norvovel.android.tuba40.allActivity.yuyang.bean.PauseTimeBucket;
import com.norvovel.android.tuba40.allFragment.evidence.Plant;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.PayByAreaSucEvent;
import com.norvovel.android.tuba40.service.WorkMonitorForegroundService;
import com.norvovel.android.tuba40.utils.CollectionUtils;
import com.norvovel.android.tuba40.utils.DataBackup;
import com.norvovel.android.tuba40.utils.FcfrtAppBhUtils;
import com.norvovel.android.tuba40.utils.FileUploader;
import com.norvovel.android.tuba40.utils.SpanBuilder;
import com.norvovel.android.tuba40.utils.ThreadPoolUtil;
import com.norvovel.android.tuba40.utils.WorkTypeUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 现场取证类
 */
public class SceneForensicsMessageActivity extends BaseActivity<AutoShowerPresenter>
        implements AutoShowerView,OnRequestDataListener {


    /**
     * Request code for the complete-info screen; onActivityResult starts the upload only for this
     * code combined with RESULT_OK.
     */
    private static final int REQUEST_CODE_COMPLETE_INFO = 101;


    /**
     * Rounded pi used by calcRadian and the replenish methods; the slope angles they produce lie
     * between 0 and this value.
     */
    private static final double PI = 3.14159;
    /**
     * Angle returned by calcRadian for an edge with no longitude change; the replenish methods
     * test for it with ==, which works because calcRadian returns this exact constant rather than
     * a computed value.
     */
    private static final double HALF_PI = 1.5708;
    /**
     * One grid step in degrees, matching the five decimals kept by upDf and normalDf; initBaseArea
     * measures the metres covered by one such step.
     */
    private static final double GRID_BASE = 1.0E-5;

    /**
     * Extra keys written by the start methods and read back in initView.
     */
    public static final String BID_ID="bid_id";
    public static final String WORK_START="workStart";
    public static final String SLOPE_WORK="slope_work";
    public static final String CAMERANO="cameraNo";
    public static final String FROM_ACTUAL_BLOCK="from_actual_block";
    public static final String KEY_LOCAL_WORK_HISTORY_ID = "key_local_work_history_id";//离线作业id
    /**
     * Bundle key under which a marker stores the photo, video or point path as extra info.
     */
    private static final String MARK_PARA_PATH = "pt";

    public static final String KEY_MACHINE_CODE = "key_machine_code";

    /**
     * Static, so one value is shared by every instance and by later launches; it starts true and
     * the first four start overloads set it false, and initView reads ADDR_ID, AREA and FILE_PATH
     * only while it is true.
     */
    private static boolean isLocal=true;
    /**
     * Zero for every overload except the one that passes local data.
     */
    private long workStart;



    public static final String ADDR_ID = "addr_id";
    public static final String AREA="area";
    public static final String FILE_PATH="path";
     /**
      * Filled from extras in local mode and later overwritten on the main thread by each
      * successful reverse geocode.
      */
     private String addrId;
    private int area;
    private String filePath;

    private String bidId;
    /**
     * Contact-row text views, bound with findViewById in initView rather than by annotation.
     */
    private TextView mTvZt,mTvZtName,mTvJsName,mTvJsMobile,mTvDx,mTvDxName,mTvDxMobile,mTvDxAddress;

    private String cameraNo;
    /**
     * Kept from the extras only when the gradient is positive; queryListSucc can replace it with
     * slope data parsed from workResult.
     */
    private SlopeWork mSlopeWork;
    private boolean isFromActualBlock;//是否从地块进入
    /**
     * Above zero means the page shows an offline record; zero is the default when no extra is
     * given.
     */
    private long localWorkHistoryId;//离线作业id

    @BindView(R.id.act_scene_forensics_item_ing_img) ImageView act_scene_forensics_item_ing_img;
    @BindView(R.id.act_scene_forensics_item_track_img) ImageView act_scene_forensics_item_track_img;
    @BindView(R.id.act_scene_forensics_item_video_img) ImageView act_scene_forensics_item_video_img;

    @BindView(R.id.act_scene_forensics_item_ing_address) TextView act_scene_forensics_item_ing_address;
    @BindView(R.id.act_scene_forensics_item_picture_address) TextView act_scene_forensics_item_picture_address;
    @BindView(R.id.act_scene_forensics_item_video_address) TextView act_scene_forensics_item_video_address;

    @BindView(R.id.tv_go_on_work) TextView tvGoOnWork;
    @BindView(R.id.tv_go_on_work_no_pay) TextView tvGoOnWorkNoPay;
    @BindView(R.id.tv_pay_upload) TextView tv_pay_upload;
    @BindView(R.id.tv_pay_upload_prompt) TextView tv_pay_upload_prompt;

    @BindView(R.id.act_scene_forensics_msg_splite1) TextView act_scene_forensics_msg_splite1;
    @BindView(R.id.act_scene_forensics_msg_splite2) TextView act_scene_forensics_msg_splite2;
    @BindView(R.id.act_scene_forensics_msg2) TextView act_scene_forensics_msg2;
    @BindView(R.id.iv_complete_work_info) ImageView ivCompleteWorkHistoryInfo;
    @BindView(R.id.tv_parcel_name)
    TextView tv_parcel_name;
    @BindView(R.id.tv_parcel_type)
    TextView tv_parcel_type;
    @BindView(R.id.tv_number_of_sugarcane) TextView tv_number_of_sugarcane;//本次甘蔗数
    @BindView(R.id.ll_sugar_cane_tips) LinearLayout ll_sugar_cane_tips;//剪甘蔗提示

    @BindView(R.id.tv_work_info)
    TextView tv_work_info;
    @BindView(R.id.ll_track_img) LinearLayout ll_track_img;
    /**
     *折叠区域
     */
    @BindView(R.id.ll_folding_area) LinearLayout ll_folding_area;
    @BindView(R.id.rv_folding_area) RecyclerView rv_folding_area;

    /**
     * Set from the complete-info result; both must be non-empty before an upload starts.
     */
    private String mLocalWorkAreaId,mLocalWorkMachId;//离线作业返回地块id、机械id
    /**
     * Record returned by the presenter; null until queryListSucc runs, and the click handlers and
     * upload chain all read it.
     */
    private ActualBlockDiagramAutoBean abean;

    /**
     * Copies of media that reached the server during one upload chain; uploadWorkMediaHistory
     * clears them and uploadWork copies them into abean.
     */
    private final ArrayList<ActualBlockDiagramAutoBean.Photo> uploadedPhotoList = new ArrayList<>();
    private final ArrayList<ActualBlockDiagramAutoBean.Video> uploadedVideoList = new ArrayList<>();
    private String uploadedMapScreenShotPicUrl = "";
    /**
     * Lower- and upper-edge slope runs along latitude, filled by findAllProtrudingPoint and
     * reduced by mergeProtrudingPoint.
     */
    private List<ProtrudingPoint> latLowPpsList = new ArrayList<>();
    private List<ProtrudingPoint> latUpPpsList = new ArrayList<>();
    private List<ProtrudingPoint> lonLowPpsList = new ArrayList<>();
    private List<ProtrudingPoint> lonUpPpsList = new ArrayList<>();

    private MapView mMapView;
    private BaiduMap mBaiduMap;                 //百度地图对象
    private AutoTrackParamsBean mParamsBean;   //育秧计算参数
    private PlotBean mPlotBean;                //地块bean

    /**
     * Edge outlines built by preparePolyline: the min list runs in ascending latitude, and the max
     * list is built by inserting at index 0, so it runs back down.
     */
    List<LatLng> latLineMinPoint = new ArrayList<>();
    List<LatLng> latLineMaxPoint = new ArrayList<>();
    List<List<LatLng>> latLineGroups = new ArrayList<>();
    List<LatLng> lonLineMinPoint = new ArrayList<>();
    List<LatLng> lonLineMaxPoint = new ArrayList<>();
    List<List<LatLng>> lonLineGroups = new ArrayList<>();

    /**
     * Created once in initMsgView. upDf rounds up and normalDf rounds half-up, both to five
     * decimals with Locale.US so the text always uses a '.' that strToDouble can parse back.
     */
    private DecimalFormat upDf = null;
    private DecimalFormat normalDf = null;
    private DecimalFormat sixNormalDf = null;
    /**
     * Track line reused by drawTrackLine and drawLine; each removes the previous line before
     * adding its own.
     */
    private Polyline mLatPolyline;           //轨迹折线
    private Polyline mLonPolyline; //通过两点绘制的经直线
    private Polyline mPolyline;//百度地图绘制作业范围
    private Polyline mDottedLine;
    /**
     * Converted GPS points used by drawTrackLine and animateMapStatus on the path where calcType
     * is not zero.
     */
    private List<LatLng> mPointLatLngData = new ArrayList<>(); //存储已经采点的中的经纬度数据
    private Handler mHandler = new Handler();
    /**
     * GPS points already drawn by addPoint, checked with contains so that repeated points are not
     * drawn twice.
     */
    private List<SimpleTrackPointBean> mPointData = new ArrayList<>();//存储已经采点的中的经纬度;


    private Gson mGson = new Gson();
    /**
     * Values for PointBean.type; addPoints draws a different marker for each, and addPoint draws
     * only GPS_POINT.
     */
    private static final int GPS_POINT = 0;//定位记录点
    private static final int PIC_POINT = 1;//拍照点
    private static final int VIDEO_POINT = 2;//录像点
    private LinearLayout.LayoutParams mImgParams;
    private CommonAdapter<AutoForensicsBean.RowsBean> mLvAdapter;
    private List<AutoForensicsBean.RowsBean> mLvData;
    /**
     * Filled on a ThreadPoolUtil worker in queryListSucc: photos first, then videos, then GPS
     * points.
     */
    private List<PointBean> pointBeanList= new ArrayList<>();
    /**
     * Converted GPS points that drawBaiduMap joins into the work-range line.
     */
    private  List<LatLng> points = new ArrayList<>();
    /**
     * Groups of held-back points that filterGps keeps until one group has enough recent members to
     * accept.
     */
    private   List<List<Location>> invalidLocations = new ArrayList<>();
    /**
     * Reference point for filterGps; a new point within VALIDATION_LENGTH metres of it is accepted
     * at once.
     */
    private Location workingAreaLocation = null;
    /**
     * Points that filterGps has accepted.
     */
    private  List<Location> realHandleList = new ArrayList<>();
    private static final int VALIDATION_LENGTH = 4; // 定位点容错距离，单位米
    private static final int VALIDATION_COUNT = 10; // 最大异常点数量
    private static final int MAX_NO_ACTIVE_TIME = 60 * 1000; // 最大异常时间间隔
    /**
     * Result buffer reused by calcDistance, so calcDistance must not run on two threads at once.
     */
    private float[] arr = new float[3];
    /**
     * Same latitudes as the keys of lats, kept sorted ascending; ProtrudingPoint start and end
     * indexes point into this list.
     */
    private List<Double> latKeys = new ArrayList<>();
    private LinkedHashMap<Double, SimpleTrackRangeBean> lats = new LinkedHashMap<>();//存储纬度和点结构（纬度-单点结构）
    private List<Double> lonKeys = new ArrayList<>();
    private LinkedHashMap<Double, SimpleTrackRangeBean> lons = new LinkedHashMap<>(); //存储经度和点 结构（经度-单点结构）


    /**
     * Bounds start at 90, 180 and 0 so that the first point with positive coordinates sets both
     * ends; handleAreaRange widens them and autoAdjust and getZoom read them.
     */
    private double mMinLat = 90.0;
    private double mMaxLat = 0.0;
    private double mMinLon = 180.0;
    private double mMaxLon = 0.0;
    /**
     * Square metres of one GRID_BASE by GRID_BASE cell, set by initBaseArea and multiplied by cell
     * counts in countAbsentArea.
     */
    private float baseArea = 0;

    /**
     *
     * 作业记录列表
     */
    public static void start(Context context, String bid_id, SlopeWork slopeWork) {
        // Launches with WORK_START 0 and clears isLocal, so initView reads no local file extras.
        Intent intent=new Intent(context,SceneForensicsMessageActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString(BID_ID,bid_id);
        bundle.putLong(WORK_START,0);
        bundle.putSerializable(SLOPE_WORK, slopeWork);
        isLocal=false;
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     *  作业记录列表，可标记是否从地块进入
     */
    public static void start(Context context, String bid_id, SlopeWork slopeWork,boolean isFromActualBlock) {
        // Same as the first overload, plus the FROM_ACTUAL_BLOCK flag that initView stores.
        Intent intent=new Intent(context,SceneForensicsMessageActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString(BID_ID,bid_id);
        bundle.putLong(WORK_START,0);
        bundle.putSerializable(SLOPE_WORK, slopeWork);
        bundle.putBoolean(FROM_ACTUAL_BLOCK,isFromActualBlock);
        isLocal=false;
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 作业单跳入
     */
    public static void start(Context context, String bid_id, String cameraNo, SlopeWork slopeWork) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context launch this page; a non-empty
        // cameraNo keeps the continue-work button visible in queryListSucc.
        Intent intent=new Intent(context,SceneForensicsMessageActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString(BID_ID,bid_id);
        bundle.putString(CAMERANO,cameraNo);
        bundle.putLong(WORK_START,0);
        bundle.putSerializable(SLOPE_WORK, slopeWork);
        isLocal=false;
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 按作业id进入
     */
    public static void start(Context context, String bid_id){
        // Carries no SlopeWork, so mSlopeWork stays null unless workResult supplies slope data.
        Intent intent = new Intent(context, SceneForensicsMessageActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString(BID_ID,bid_id);
        bundle.putLong(WORK_START,0);
        isLocal=false;
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 带本地数据进入
     * @param context context
     * @param bid_id 作业id
     * @param addrId 地址
     * @param path 文件路径
     * @param area 面积
     * @param workStart workStart
     */
    public static void start(Context context, String bid_id, String addrId, String path, int area, long workStart) {
        // A null addrId is stored as an empty string; this overload leaves isLocal unchanged, so
        // initView reads these extras only while the static flag is still true.
        Intent intent=new Intent(context,SceneForensicsMessageActivity.class);
        Bundle bundle=new Bundle();

        if(null==addrId){
            addrId="";
        }
        bundle.putString(BID_ID,bid_id);
        bundle.putString(ADDR_ID,addrId);
        bundle.putInt(AREA,area);
        bundle.putString(FILE_PATH,path);
        bundle.putLong(WORK_START,workStart);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 在线再次点击离线地块进入接口
     */
    public static void startFromLocalActualBlock(Context context,long localWorkHistoryId, SlopeWork slopeWork
    ){
        // Carries no bid id; the positive local id makes initView query the offline record instead
        // of calling requestData.
        Intent intent = new Intent(context,SceneForensicsMessageActivity.class);
        Bundle bundle=new Bundle();
        bundle.putBoolean(FROM_ACTUAL_BLOCK, true);
        bundle.putLong(KEY_LOCAL_WORK_HISTORY_ID,localWorkHistoryId);
        bundle.putSerializable(SLOPE_WORK, slopeWork);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 作业记录列表点击项
     *
     */
    public static void startFromWorkHistoryList(
            Context context,
            long localWorkHistoryId,
            SlopeWork slopeWork
    ) {
        // SlopeWork is put only when non-null; without it initView finds no slope data in the
        // extras.
        Intent intent = new Intent(context, SceneForensicsMessageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_LOCAL_WORK_HISTORY_ID, localWorkHistoryId);
        if (slopeWork != null) {
            bundle.putSerializable(SLOPE_WORK, slopeWork);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 是否由离线作业记录进入
     */
    private boolean isLocalWorkHistory(){
        // Strictly positive, whereas isOfflineWork also accepts negative ids.
        return localWorkHistoryId > 0;
    }


    @Override
    public void initPresenter() {
        mPresenter=new AutoShowerPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.auto_act_scene_forensics_msg;
    }

    @Override
    public void initView() {

        // Header text views for the subject, driver or member, and service target rows.
        mTvZt=findViewById(R.id.tv_zt);
        mTvZtName=findViewById(R.id.tv_zt_name);
        mTvJsName=findViewById(R.id.tv_js_name);
        mTvJsMobile=findViewById(R.id.tv_js_mobile);
        mTvDx=findViewById(R.id.tv_dx);
        mTvDxName=findViewById(R.id.tv_dx_name);
        mTvDxMobile=findViewById(R.id.tv_dx_mobile);
        mTvDxAddress=findViewById(R.id.tv_dx_address);

        setTitle();
        tv_title.setText("现场取证");

        // Without extras the page cannot know which record to load, so it shows a toast, finishes
        // and returns before any field is read.
        Bundle extras=getIntent().getExtras();
        if(null == extras){
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }

        bidId=extras.getString(BID_ID);
        cameraNo=extras.getString(CAMERANO);
        workStart=extras.getLong(WORK_START,0);

        SlopeWork slopeWork=(SlopeWork) extras.getSerializable(SLOPE_WORK);
        // A SlopeWork with zero or negative gradient is ignored, so the slope line in setWorkInfo
        // stays hidden.
        if (slopeWork!=null&&slopeWork.getGradient()>0) {
            mSlopeWork=slopeWork;
        }

        isFromActualBlock=extras.getBoolean(FROM_ACTUAL_BLOCK,false);
        localWorkHistoryId = extras.getLong(KEY_LOCAL_WORK_HISTORY_ID,0);

        if(isLocal){
            addrId=extras.getString(ADDR_ID);
            area=extras.getInt(AREA,0);
            filePath=extras.getString(FILE_PATH);
        }
        // Must run before data arrives, because queryListSucc uses upDf, normalDf and mBaiduMap,
        // all of which are set up here.
        initMsgView();

        // Offline records load from local storage; online records are requested by bidId, and
        // pending backups under Documents/tuba are retried on a pool thread, with any exception
        // only printed.
        if (isLocalWorkHistory()) {
            queryLocalWorkHistoryBlockBean();
        } else {
            requestData();
            ThreadPoolUtil.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        DataBackup backup = new DataBackup(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + File.separator + "tuba", false);
                        backup.retryUpload();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // The vertical list inside the folding area shows the overlap deductions that
        // queryListSucc parses from calJson.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rv_folding_area.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_folding_area.setLayoutManager(linearLayoutManager);
        // Tapping the first summary line toggles the folding area and swaps the arrow icon;
        // queryListSucc makes the line clickable only for records that have deductions.
        act_scene_forensics_msg_splite1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRvFoldingArea = !showRvFoldingArea;
                if (showRvFoldingArea) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.jts);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    act_scene_forensics_msg_splite1.setCompoundDrawables(null, null, drawable, null);
                    ll_folding_area.setVisibility(View.VISIBLE);
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.jtxl);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    act_scene_forensics_msg_splite1.setCompoundDrawables(null, null, drawable, null);
                    ll_folding_area.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * 查询离线作业记录bean
     */
    private void queryLocalWorkHistoryBlockBean() {
        // Loads the offline record by its local id through the presenter.
        mPresenter.queryLocalWorkHistoryBlockBean(localWorkHistoryId);
    }

    private void initMsgView(){

        // Sets up the map before the formatters and placeholder images.
        initMapView();

        //初始化各方向取值
        if (upDf == null) {
            upDf= new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.US));
            upDf.setRoundingMode(RoundingMode.UP);
        }
        if (normalDf == null) {
            normalDf  = new DecimalFormat("#.00000", DecimalFormatSymbols.getInstance(Locale.US));
            normalDf.setRoundingMode(RoundingMode.HALF_UP);
        }
        if (sixNormalDf == null) {
            sixNormalDf = new DecimalFormat("#.000000");
            sixNormalDf.setRoundingMode(RoundingMode.HALF_UP);
        }
        // Placeholder images stay until queryListSucc loads the real thumbnails.
        GlideUtil.loadImg(mContext, R.mipmap.qz_photo2,act_scene_forensics_item_track_img,R.mipmap.img_load_error);
        GlideUtil.loadImg(mContext, R.mipmap.qz_sp1,act_scene_forensics_item_video_img,R.mipmap.img_load_error);
        GlideUtil.loadImg(mContext, R.mipmap.qz_photo1,act_scene_forensics_item_ing_img, R.mipmap.img_load_error);

        // The "*" placeholders also stop the three-argument setWorkInfo from clearing the
        // sugarcane counter before real counts are known.
        setWorkInfo("*", "*", "*");

    }


    /**
     * Shows the original area and the area left after deductions. For workArea 3.5 and calArea
     * 0.8, queryListSucc passes "3.5" and "2.70". The shared sugarcane counter is shown and then
     * reset to zero here.
     */
    private void setWorkInfo(String workinigArea, String calcArea, String picCount, String videoLength) {
        // Static counter on the foreground service, also set from workResult in queryListSucc
        // before this runs.
        int numberOfSugarcane = WorkMonitorForegroundService.numberOfSugarcane;
        SpannableStringBuilder builder = new SpanBuilder().
                append("原面积：").
                append(workinigArea).
                setForegroundColor(this, R.color.tab_color_true).
                setProportion(1.5f).
                append("亩；                     ").
                append("实际：").
                append(calcArea).
                setForegroundColor(this, R.color.tab_color_true).
                setProportion(1.5f).
                append("亩；").
                create();
        act_scene_forensics_msg_splite1.setText(builder);
        if(numberOfSugarcane > 0){
            SpannableStringBuilder spannableStringBuilder = new SpanBuilder().
                    append("本次剪甘蔗约").
                    append(numberOfSugarcane+"").
                    setForegroundColor(this, R.color.tab_color_true).
                    setProportion(1.5f).
                    append("根").
                    create();
            tv_number_of_sugarcane.setText(spannableStringBuilder);
            tv_number_of_sugarcane.setVisibility(View.VISIBLE);
            WorkMonitorForegroundService.numberOfSugarcane = 0; // 上报后清空 下次上报不会 重复上报
        }else{
            tv_number_of_sugarcane.setVisibility(View.GONE);
        }
        SpannableStringBuilder builder3 = new SpanBuilder().
                append("共获得照片").
                append(picCount).
                setForegroundColor(this, R.color.tab_color_true).
                setProportion(1.5f).
                append("张，视频").
                append(videoLength).
                setForegroundColor(this, R.color.tab_color_true).
                setProportion(1.5f).
                append("段；").
                create();
        act_scene_forensics_msg_splite2.setText(builder3);
        act_scene_forensics_msg_splite2.setVisibility(View.VISIBLE);
        // The slope line reports the projected area, the gradient and workinigArea as the slope
        // work area.
        if (mSlopeWork != null && mSlopeWork.isSlopeWork()) {
            String slopeArea=String.valueOf(mSlopeWork.getProjectedArea());
            String gradient=String.valueOf(mSlopeWork.getGradient());
            SpannableStringBuilder builder4 = new SpanBuilder().append("（判断为斜坡作业，北斗投影面积为").append(slopeArea).
                    setForegroundColor(ColorParser.parseCssColor("#55B9FF")).
                    setProportion(1.5f).
                    append("亩，斜坡坡度为").
                    append(gradient).
                    setForegroundColor(ColorParser.parseCssColor("#55B9FF")).
                    setProportion(1.5f).
                    append("度，斜坡作业面积为").
                    append(workinigArea).
                    setForegroundColor(ColorParser.parseCssColor("#55B9FF")).
                    setProportion(1.5f).
                    append("亩）").create();
            act_scene_forensics_msg2.setVisibility(View.VISIBLE);
            act_scene_forensics_msg2.setText(builder4);
        }
    }

    /**
     * Single-area variant. It resets the sugarcane counter only when both counts are real, so the
     * "*" call from initMsgView leaves the counter for the later call with data.
     */
    private void setWorkInfo(String calcArea, String picCount, String videoLength) {
        SpannableStringBuilder builder = new SpanBuilder().append("本次取证测量的作业面积为").append(calcArea).setForegroundColor(this, R.color.tab_color_true).setProportion(1.5f).append("亩；").create();
        act_scene_forensics_msg_splite1.setText(builder);

        SpannableStringBuilder builder3 = new SpanBuilder().append("共获得照片").append(picCount).setForegroundColor(this, R.color.tab_color_true).setProportion(1.5f).append("张，视频").append(videoLength).setForegroundColor(this, R.color.tab_color_true).setProportion(1.5f).append("段；").create();

        int numberOfSugarcane = WorkMonitorForegroundService.numberOfSugarcane;
        if(numberOfSugarcane > 0){
            SpannableStringBuilder spannableStringBuilder = new SpanBuilder().
                    append("本次剪甘蔗约").
                    append(numberOfSugarcane+"").
                    setForegroundColor(this, R.color.tab_color_true).
                    setProportion(1.5f).
                    append("根").
                    create();
            tv_number_of_sugarcane.setText(spannableStringBuilder);
            tv_number_of_sugarcane.setVisibility(View.VISIBLE);
            if(!"*".equals(picCount) && !"*".equals(videoLength)) {
                WorkMonitorForegroundService.numberOfSugarcane = 0; // 上报后清空 下次上报不会 重复上报
            }
            // Unlike the other variants, this one also shows the cane tips row whenever the
            // counter is positive.
            ll_sugar_cane_tips.setVisibility(View.VISIBLE);
        }else{
            tv_number_of_sugarcane.setVisibility(View.GONE);
        }

        act_scene_forensics_msg_splite2.setText(builder3);
        act_scene_forensics_msg_splite2.setVisibility(View.VISIBLE);
        if (mSlopeWork != null && mSlopeWork.isSlopeWork()) {
            String slopeArea=String.valueOf(mSlopeWork.getProjectedArea());
            String gradient=String.valueOf(mSlopeWork.getGradient());
            SpannableStringBuilder builder4 = new SpanBuilder().append("（判断为斜坡作业，北斗投影面积为").append(slopeArea).
                    setForegroundColor(ColorParser.parseCssColor("#55B9FF")).
                    setProportion(1.5f).append("亩，斜坡坡度为").append(gradient).
                    setForegroundColor(ColorParser.parseCssColor("#55B9FF")).
                    setProportion(1.5f).append("度，斜坡作业面积为").append(calcArea).
                    setForegroundColor(ColorParser.parseCssColor("#55B9FF")).setProportion(1.5f).append("亩）").create();
            act_scene_forensics_msg2.setVisibility(View.VISIBLE);
            act_scene_forensics_msg2.setText(builder4);
        }

    }

    /**
     * Used for seedling records: the counts go into the first summary line, because
     * setWorkInfoYuyang puts the area text into tv_work_info.
     */
    private void setWorkInfo(String picCount, String videoLength) {
        SpannableStringBuilder builder3 = new SpanBuilder().append("共获得照片").append(picCount).setForegroundColor(this, R.color.tab_color_true).setProportion(1.5f).append("张，视频").append(videoLength).setForegroundColor(this, R.color.tab_color_true).setProportion(1.5f).append("段；").create();

        int numberOfSugarcane = WorkMonitorForegroundService.numberOfSugarcane;
        if(numberOfSugarcane > 0){
            SpannableStringBuilder spannableStringBuilder = new SpanBuilder().
                    append("本次剪甘蔗约").
                    append(numberOfSugarcane+"").
                    setForegroundColor(this, R.color.tab_color_true).
                    setProportion(1.5f).
                    append("根").
                    create();

            // The null checks let this run even when the view is not bound.
            if(tv_number_of_sugarcane != null){
                tv_number_of_sugarcane.setText(spannableStringBuilder);
                tv_number_of_sugarcane.setVisibility(View.VISIBLE);
            }
            WorkMonitorForegroundService.numberOfSugarcane = 0; // 上报后清空 下次上报不会 重复上报
        }else{
            if(tv_number_of_sugarcane != null) {
                tv_number_of_sugarcane.setVisibility(View.GONE);
            }
        }

        act_scene_forensics_msg_splite1.setText(builder3);
    }

    /**
     * Shows abean.workArea as the tray count. Once trackParamsSuc supplies mParamsBean, it adds
     * the area per tray and the total from getYuyangArea, so it runs twice: first with the count
     * only, then in full.
     */
    private void setWorkInfoYuyang() {
        if (abean != null&&abean.isYuyang()) {
            String workArea=String.valueOf(abean.workArea);
            SpanBuilder builder = new SpanBuilder()
                    .append("本次育秧监测：")
                    .append(workArea)
                    .setForegroundColor(this,R.color.tab_color_true)
                    .setProportion(2);
            if (mParamsBean!=null) {
                double dishArea = mParamsBean.getDishArea();
                String yuyangArea=String.valueOf(abean.getYuyangArea(dishArea));
                // %s formats the double dishArea with its default text, for example 0.002 gives
                // "0.002".
                String content="盘；\n每盘折合%s亩：共";
                builder.append(String.format(content,dishArea))
                        .append(yuyangArea)
                        .setForegroundColor(this,R.color.tab_color_true)
                        .setProportion(2)
                        .append("亩；");
            } else {
                builder.append("盘；");
            }
            tv_work_info.setVisibility(View.VISIBLE);
            tv_work_info.setText(builder.create());
        }
    }

    /**
     * Tests only for non-zero, unlike isLocalWorkHistory, which requires a positive id.
     */
    private boolean isOfflineWork(){
        return ( localWorkHistoryId!=0);
    }

    private void initMapView(){
        mMapView = (MapView) findViewById(R.id.act_actual_block_diagram_mv);

        // The second call runs after the first has shifted the children down by one, so it removes
        // the child that was originally at index 3.
        mMapView.removeViewAt(1);
        mMapView.removeViewAt(2);
        mMapView.showZoomControls(false);

        mBaiduMap=mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);          //设置成普通地图
        // Returning false lets the map carry out its default marker-click handling.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return false;
            }
        });

        // A double tap on the map opens the full track page, like tapping the screenshot.
        mBaiduMap.setOnMapDoubleClickListener(new BaiduMap.OnMapDoubleClickListener() {
            @Override
            public void onMapDoubleClick(LatLng latLng) {
                showTrack();
            }
        });

        //取消上下手势
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setOverlookingGesturesEnabled(false);// 禁制俯视
        uiSettings.setRotateGesturesEnabled(false);

    }

    /**
     * Track coordinates are GPS (WGS84) and are converted to the Baidu map frame before reverse
     * geocoding. The result is written to tv and also stored in addrId on the main thread. Each
     * call uses its own coder, so every result reaches its own text view.
     */
    private void latlngToAddress(TextView tv, double lat, double lng){
        Log.i("geoCoder", lat+" "+lng);

        // Converts from the GPS frame into the map's frame before geocoding; conversionCoordinates
        // does the same for drawing.
        CoordinateConverter converter  = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        // 待转换坐标
        converter.coord(new LatLng(lat, lng));
        LatLng desLatLng = converter.convert();
        Log.i("geoCoder",desLatLng.toString() );
        // A new coder per call keeps each result bound to its own text view; the callback destroys
        // the coder.
        final GeoCoder coder = GeoCoder.newInstance();
        // 响应数据的回调
        coder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                result.getAddress();
            }

            @Override
            public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult result) {
                // Destroyed first in the callback, so the coder is released whether the lookup
                // succeeded or not.
                coder.destroy();
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }else{
                    Log.i("geoCoder", result.getAddress()+result.getLocation());
                    if (!TextUtils.isEmpty(result.getAddress())) {
                        tv.setText(result.getAddress());
                    }
                    //  将获取到的地址，保存到对应的对象之中
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            addrId = result.getAddress();
                        }
                    });
                }
            }
        });
        // 对经纬度位置信息进行逆编码操作
        coder.reverseGeoCode(new ReverseGeoCodeOption().location(desLatLng));
    }


    /**
     * Offline records open the track page by local id; online records open it by bidId.
     */
    private void showTrack(){
        if (isLocalWorkHistory()) {
            AutoShowTrackActivity.startForLocalHistory(this, localWorkHistoryId);
        } else {
            AutoShowTrackActivity.start(this, false, null, bidId);
        }
    }

    /**
     * Same offline/online split as showTrack, for the photo list.
     */
    private void goPicListDetail() {
        if (isLocalWorkHistory()) {
            AutoShowerPicActivity.startForLocalHistory(this, AutoShowerPicActivity.TYPE_PIC, localWorkHistoryId);
        } else {
            AutoShowerPicActivity.start(this, AutoShowerPicActivity.TYPE_PIC, bidId);
        }
    }

    /**
     * Same split again, for the video list.
     */
    private void goVideoListDetail() {
        if (isLocalWorkHistory()) {
            AutoShowerVideoActivity.startForLocalHistory(this, AutoShowerVideoActivity.TYPE_VIDEO, localWorkHistoryId);
        } else {
            AutoShowerVideoActivity.start(this, AutoShowerVideoActivity.TYPE_VIDEO, bidId);
        }
    }


    @OnClick({R.id.act_scene_forensics_item_ing_img
            , R.id.act_scene_forensics_item_track_img
            ,R.id.act_scene_forensics_item_video_img
            , R.id.iv_complete_work_info
            ,R.id.tv_go_on_work
            ,R.id.tv_go_on_work_no_pay
            ,R.id.tv_pay_upload
    })
    public void onClick(View v) {
        // Both continue buttons call goOnWork; pay-by-area opens only after abean has loaded, and
        // passes its id, area, plant and work type.
        switch (v.getId()) {
            case R.id.act_scene_forensics_item_ing_img:
                showTrack();
                break;
            case R.id.act_scene_forensics_item_track_img:
                goPicListDetail();
                break;
            case R.id.act_scene_forensics_item_video_img:
                goVideoListDetail();
                break;
            case R.id.iv_complete_work_info:
                goCompleteWorkHistoryInfo();
                break;
            case R.id.tv_go_on_work:
            case R.id.tv_go_on_work_no_pay:
                goOnWork();
                break;
            case R.id.tv_pay_upload:{
                if(abean!=null) {
                    PayByAreaActivity.start(this, abean.id, abean.workArea, abean.plotPlants + "",
                            abean.workType);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * 补全开始作业所需数据
     */
    private void goCompleteWorkHistoryInfo() {
        // While another monitored work is running and the user is logged in, the dialog sends the
        // user to resume that work, and this page does not open.
        if (WorkMonitorForegroundService.isWorking() && UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
            MessageDialog.show("温馨提示", "您有进行中的监控作业，请先去处理")
                    .setCancelable(false)
                    .setOkButton("确定")
                    .setOkButtonClickListener((dialog, v) -> {
                        WorkMonitorActivity.launchToResumeWork(this);
                        dialog.dismiss();
                        return false;
                    });
            return;
        }
        Bundle bundle=new Bundle();
        // Needs abean to be loaded with a numeric workType; parseInt throws on anything else.
        bundle.putInt("workType", Integer.parseInt(abean.workType));
        bundle.putInt("plants",abean.plotPlants);
        bundle.putString("machineCode",abean.machineCode);
        bundle.putBoolean("key_complete_info", true);
        // Passing the local id with key_complete_info asks the info screen to return the area id
        // and machine id that updateWorkHistoryToServer reads.
        bundle.putLong(KEY_LOCAL_WORK_HISTORY_ID, localWorkHistoryId);
        startActivityForResult(SceneForensicsWriteInfoActivity.class,bundle, REQUEST_CODE_COMPLETE_INFO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, including 111 from goOnWork, or any other result code is ignored
        // here.
        if(requestCode == REQUEST_CODE_COMPLETE_INFO && resultCode == Activity.RESULT_OK){
            updateWorkHistoryToServer(data);
        }
    }

    /**
     * Reads key_work_area_id and machId from the result. A record with no photos and no videos
     * uploads at once; otherwise it first asks for an upload token, and getUploadTokenSuc then
     * starts the media chain.
     */
    private void updateWorkHistoryToServer(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        mLocalWorkAreaId = bundle.getString("key_work_area_id");
        mLocalWorkMachId=bundle.getString("machId");
        if (StringUtils.isEmpty(mLocalWorkAreaId)||StringUtils.isEmpty(mLocalWorkMachId)||abean==null) {
            showErrorTip("无效的上传参数");
            return;
        }
        if (CollectionUtils.isEmpty(abean.photos)&&CollectionUtils.isEmpty(abean.videos)) {
            uploadWork();
        } else {
            mPresenter.getUploadToken();
        }
    }

    //上传离线作业记录
    private void uploadWork() {
        // Replaces abean's local media with the uploaded copies. On the direct path, with no
        // media, the lists hold whatever the last chain left, which is empty on a first upload.
        abean.photos=new ArrayList<>(uploadedPhotoList);
        abean.videos=new ArrayList<>(uploadedVideoList);
        abean.gpsurl=uploadedMapScreenShotPicUrl;
        // Marks the record with workStatus 1 and attaches the area and machine ids; Long.valueOf
        // throws if machId is not numeric.
        abean.workStatus = 1;
        abean.areaId = mLocalWorkAreaId;
        abean.machId=Long.valueOf(mLocalWorkMachId);
        WaitDialog.show("上传作业记录中，请稍候");
        mPresenter.uploadLocalWorkHistory(abean);
    }

    //离线作业上传成功
    @Override
    public void onUploadLocalWorkHistorySuccess() {
        // A successful upload is followed by deleting the local copy;
        // onClearLocalWorkHistoryFinish finishes the page afterwards.
        mPresenter.clearLocalWorkHistory(abean.localWorkHistoryId);
    }

    @Override
    public void onClearLocalWorkHistoryFinish() {
        // Posts PlotResultBean(2) on EventBus so that subscribers can refresh before this page
        // closes.
        EventBus.getDefault().post(new PlotResultBean(2));
        WaitDialog.dismiss();
        showShortToast("上传成功");
        finish();
    }

    //离线作业上传失败
    @Override
    public void onUploadLocalWorkHistoryFail(String msg) {
        WaitDialog.dismiss();
        // The limit message offers the machine upgrade screen; either button closes this page.
        if ("同时作业数超出最大限制，请增加开通同时作业取证数".equals(msg)) {
            MessageDialog.show("温馨提示", msg + "", "去开通", "取消")
                    .setMessageTextInfo(new TextInfo().setFontColor(0xFF000000))
                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View v) {
                            startActivity(MachineDetailsUpdateActivity.class);
                            finish();
                            return false;
                        }
                    })
                    .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog baseDialog, View v) {
                            finish();
                            return false;
                        }
                    });
        } else if ("该作业已存在".equals(msg)) {
            // 当提示该作业已存在时，也结束离线作业
            onUploadLocalWorkHistorySuccess();
        } else {
            // Any other message leaves the page open so the user can try again.
            showErrorTip("上传失败: " + msg);
        }
    }

    /**
     * Clearing first keeps a retried chain from adding the same copies twice.
     */
    private void uploadWorkMediaHistory(String token) {
        WaitDialog.show("上传作业照片与视频中，请稍候");
        uploadedPhotoList.clear();
        uploadedVideoList.clear();
        uploadMapScreenShot(abean.gpsurl, token);
    }

    /**
     * Upload chain: map screenshot first, then photos one by one, then videos one by one, and
     * finally uploadWork. An empty path, a missing file or a failed screenshot upload skips that
     * item and moves on, while a failed photo or video upload stops the chain and keeps the local
     * record. URLs already starting with "http" are reused without uploading.
     */
    private void uploadMapScreenShot(String mapPicPath, final String token) {
        if (StringUtils.isEmpty(mapPicPath)) {
            uploadWorkPhoto(abean.photos, 0, token);
        } else if (mapPicPath.startsWith("http")) {
            uploadedMapScreenShotPicUrl = mapPicPath;
            uploadWorkPhoto(abean.photos, 0, token);
        } else {
            File f = new File(mapPicPath);
            if (!f.exists()) {
                uploadWorkPhoto(abean.photos, 0, token);
            } else {
                // Type 1 is the upload kind also used for photos; videos use 2. A failed
                // screenshot upload is skipped instead of stopping the chain.
                FileUploader.upload(mapPicPath, token, 1, new FileUploader.UploadListener() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onComplete(String url) {
                        uploadedMapScreenShotPicUrl = url;
                        uploadWorkPhoto(abean.photos, 0, token);
                    }

                    @Override
                    public void onFail(String msg) {
                        uploadWorkPhoto(abean.photos, 0, token);
                    }
                });
            }
        }
    }

    /**
     * Moves through the list by recursion on pos, one upload at a time. With three photos whose
     * paths are empty, already a URL and a local file, the first is skipped, the second copied
     * unchanged and the third uploaded, leaving two entries in uploadedPhotoList.
     */
    private void uploadWorkPhoto(final List<ActualBlockDiagramAutoBean.Photo> photoList, final int pos, final String token) {
        if (CollectionUtils.isEmpty(photoList)) {
            uploadWorkVideo(abean.videos, 0, token);
        } else if (pos >= photoList.size()) {
            uploadWorkVideo(abean.videos, 0, token);
        } else {
            final ActualBlockDiagramAutoBean.Photo p = photoList.get(pos);
            if (StringUtils.isEmpty(p.fileurl)) {
                uploadWorkPhoto(photoList, pos + 1, token);
            } else if (p.fileurl.startsWith("http")) {
                // A Gson round trip gives a separate copy, so setting its fileurl leaves the local
                // Photo and its path unchanged.
                String json = mGson.toJson(p);
                ActualBlockDiagramAutoBean.Photo uploadedPhoto = mGson.fromJson(json, ActualBlockDiagramAutoBean.Photo.class);
                uploadedPhoto.fileurl = p.fileurl;
                uploadedPhotoList.add(uploadedPhoto);
                uploadWorkPhoto(photoList, pos + 1, token);
            } else {
                File f = new File(p.fileurl);
                if (!f.exists()) {
                    uploadWorkPhoto(photoList, pos + 1, token);
                } else {
                    FileUploader.upload(p.fileurl, token, 1, new FileUploader.UploadListener() {
                        @Override
                        public void onProgress(int progress) {
                        }

                        @Override
                        public void onComplete(String url) {
                            String json = mGson.toJson(p);
                            ActualBlockDiagramAutoBean.Photo uploadedPhoto = mGson.fromJson(json, ActualBlockDiagramAutoBean.Photo.class);
                            uploadedPhoto.fileurl = url;
                            uploadedPhotoList.add(uploadedPhoto);
                            uploadWorkPhoto(photoList, pos + 1, token);
                        }

                        @Override
                        public void onFail(String msg) {
                            // A failed photo upload ends the chain through the failure handler, so
                            // no later item is tried.
                            onUploadLocalWorkHistoryFail(msg);
                        }
                    });
                }
            }
        }
    }

    /**
     * Same pattern as uploadWorkPhoto with upload type 2; reaching the end of the list, or an
     * empty list, calls uploadWork.
     */
    private void uploadWorkVideo(final List<ActualBlockDiagramAutoBean.Video> videoList, final int pos, final String token) {
        if (CollectionUtils.isEmpty(videoList)) {
            uploadWork();
        } else if (pos >= videoList.size()) {
            uploadWork();
        } else {
            final ActualBlockDiagramAutoBean.Video v = videoList.get(pos);
            if (StringUtils.isEmpty(v.fileurl)) {
                uploadWorkVideo(videoList, pos + 1, token);
            } else if (v.fileurl.startsWith("http")) {
                String json = mGson.toJson(v);
                ActualBlockDiagramAutoBean.Video uploadedVideo = mGson.fromJson(json, ActualBlockDiagramAutoBean.Video.class);
                uploadedVideo.fileurl = v.fileurl;
                uploadedVideoList.add(uploadedVideo);
                uploadWorkVideo(videoList, pos + 1, token);
            } else {
                File f = new File(v.fileurl);
                if (!f.exists()) {
                    uploadWorkVideo(videoList, pos + 1, token);
                } else {
                    FileUploader.upload(v.fileurl, token, 2, new FileUploader.UploadListener() {
                        @Override
                        public void onProgress(int progress) {
                        }

                        @Override
                        public void onComplete(String url) {
                            String json = mGson.toJson(v);
                            ActualBlockDiagramAutoBean.Video uploadedVideo = mGson.fromJson(json, ActualBlockDiagramAutoBean.Video.class);
                            uploadedVideo.fileurl = url;
                            uploadedVideoList.add(uploadedVideo);
                            uploadWorkVideo(videoList, pos + 1, token);
                        }

                        @Override
                        public void onFail(String msg) {
                            onUploadLocalWorkHistoryFail(msg);
                        }
                    });
                }
            }
        }
    }

    /**
     * 请求现场取证数据接口数据
     */
    @Override
    public void requestData() {
        // Online query by bidId; the presenter answers through queryListSucc.
        mPresenter.queryList(bidId);
    }

    /**
     * 请求现场取证数据接口数据成功
     */
    @Override
    public void queryListSucc(ActualBlockDiagramAutoBean abean) {
        // Stored before the null check, so a null result also clears any earlier record.
        this.abean = abean;

        Log.d("MYTAG", "queryListSucc: 数据"+abean);

        if (abean == null) {
            return;
        }
        // The condition holds for any positive calArea (and NaN). Only then does the first line
        // get an arrow and become clickable, with calJson parsed into the deduction list.
        if (abean.isGanZeJian() && !(abean.calArea <= 0)) {
            Drawable drawable = getResources().getDrawable(R.mipmap.jtxl);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            act_scene_forensics_msg_splite1.setCompoundDrawables(null, null, drawable, null);
            act_scene_forensics_msg_splite1.setClickable(true);
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<FoldingArea>>() {}.getType();
            // Gson fills FoldingArea by its field names, area and name.
            List<FoldingArea> calJson = gson.fromJson(abean.calJson, listType);
            Log.d("MYTAG", "queryListSucc: 数据" + calJson.toString());
            FoldingAreaAdapter foldingAreaAdapter = new FoldingAreaAdapter(calJson);
            rv_folding_area.setAdapter(foldingAreaAdapter);
        } else {
            act_scene_forensics_msg_splite1.setClickable(false);
            Drawable drawable = getResources().getDrawable(R.mipmap.jts);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            act_scene_forensics_msg_splite1.setCompoundDrawables(null, null, null, null);
        }

        // A record that already has a workId hides the pay buttons, and hides continue-work unless
        // a cameraNo was passed in.
        if (!TextUtils.isEmpty(abean.workId)) {
            if (TextUtils.isEmpty(cameraNo)) {
                tvGoOnWork.setVisibility(View.GONE);
            }
            tvGoOnWorkNoPay.setVisibility(View.GONE);
            tv_pay_upload.setVisibility(View.GONE);
        }

        int picCount = 0;
        if (abean.photos != null) {
            picCount = abean.photos.size();
        }

        int videoCount = 0;
        if (abean.videos != null) {
            videoCount = abean.videos.size();
        }

        // Holds workArea in mu; the special values 0.0 and -100.0 are tested below.
        final double maxInterval = abean.workArea;
        if (abean.isYuyang()) {
            setWorkInfo(String.valueOf(picCount), String.valueOf(videoCount));
            setWorkInfoYuyang();
            mPresenter.trackParams();
        } else {
            final int finalPicCount = picCount;
            final int finalVideoCount = videoCount;
            // The summary is filled after a one-second delay; onPause clears mHandler, so pausing
            // before then drops this update.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // workResult is parsed to restore the sugarcane count and slope data; any
                        // exception while doing so, such as a missing slope object, is swallowed
                        // and the summary is still shown.
                        if (abean.workResult != null) {
                            Gson gson = new Gson();
                            PauseTimeBucket timeBucket = gson.fromJson(abean.workResult, PauseTimeBucket.class);
                            if (timeBucket != null) {
                                WorkMonitorForegroundService.numberOfSugarcane = timeBucket.getSugarcaneSum();
                                if (timeBucket.getmSlopeWork().getGradient() > 0) {
                                    mSlopeWork = new SlopeWork();
                                    mSlopeWork.setGradient(timeBucket.getmSlopeWork().getGradient());
                                    mSlopeWork.setProjectedArea(timeBucket.getmSlopeWork().getProjectedArea());
                                    mSlopeWork.setWorkArea(timeBucket.getmSlopeWork().getWorkArea());
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                    // The comparisons use text: a 4G record whose area is 0.0 shows "calculating",
                    // a delayed-calculation record with -100.0 asks the user to compute it in the
                    // monitor records, and any other record shows its area, with the deduction
                    // when calArea is positive.
                    if (abean.is4G == 1 && "0.0".equals(maxInterval + "")) {
                        setWorkInfo("正在计算中", String.valueOf(finalPicCount), String.valueOf(finalVideoCount));
                    }
                    else if(abean.is_delayed_calculation_upload == 1 && "-100.0".equals(maxInterval + "")) {
                        setWorkInfo("请在监控记录中计算", String.valueOf(finalPicCount), String.valueOf(finalVideoCount));
                    }
                    else {
                        if (abean.calArea > 0) {
                            // For example, workArea 3.5 with calArea 0.8 shows 3.5 as the original
                            // area and "2.70" as the actual area, formatted with two decimals.
                            setWorkInfo("" + maxInterval, String.format("%.2f", maxInterval - abean.calArea).toString(), String.valueOf(finalPicCount), String.valueOf(finalVideoCount));
                        } else {
                            setWorkInfo("" + maxInterval, String.valueOf(finalPicCount), String.valueOf(finalVideoCount));
                        }
                    }
                }
            }, 1000);
        }

        try {
            // The first photo and the first video give the thumbnails, and their coordinates are
            // turned into addresses.
            if (StringUtils.isListNotEmpty(abean.photos)) {
                ActualBlockDiagramAutoBean.Photo p = abean.photos.get(0);
                String imgUrl = p.fileurl;
                GlideUtil.loadImg(mContext,  imgUrl, act_scene_forensics_item_track_img, R.mipmap.img_load_error);
                latlngToAddress(act_scene_forensics_item_picture_address,  p.lat, p.lng);
            }
            if (StringUtils.isListNotEmpty(abean.videos)) {
                ActualBlockDiagramAutoBean.Video v = abean.videos.get(0);
                String imgUrl = v.fileurl;
                GlideUtil.loadImg(mContext,  imgUrl, act_scene_forensics_item_video_img, R.mipmap.img_load_error);
                latlngToAddress(act_scene_forensics_item_video_address,  v.lat, v.lng);
            }
            // The first GPS entry has the form "lat|lng"; each part is rounded up to five decimals
            // before geocoding. Each of the two calls starts its own lookup for the same point and
            // writes to the same view.
            if(StringUtils.isListNotEmpty(abean.gps)) {
                String gpsStr = abean.gps.get(0);
                String[] split = gpsStr.split("\\|");
                if (split.length >= 2) {
                    String lat = split[0];
                    double dLat= StringUtils.strToDouble(upDf.format(StringUtils.strToDouble(lat)));
                    String lng = split[1];
                    double dLng=StringUtils.strToDouble(upDf.format(StringUtils.strToDouble(lng)));
                    latlngToAddress(act_scene_forensics_item_ing_address, dLat, dLng);
                    latlngToAddress(act_scene_forensics_item_ing_address,  dLat, dLng);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shows the parcel id when there is one, followed by the category and plot when both are
        // present.
        if (TextUtils.isEmpty(abean.areaId)){
            tv_parcel_name.setText("地块");
        } else {
            tv_parcel_name.setText(String.format("地块%s", abean.areaId));
        }
        if (StringUtils.isNotEmpty(abean.getCategory()) && StringUtils.isNotEmpty(abean.getPlot())) {
            String category ="（" + abean.getCategory() + "："+ abean.getPlot() + "）";
            tv_parcel_name.setText(String.format("%s%s", tv_parcel_name.getText().toString(), category));
        }
        Log.d("MYTAG", "数据" + abean.createMeasureLandMap);

        // Only offline records turn empty fields into 待完善; those placeholders are then filled from
        // createMeasureLandMap under the keys cutName, name, mobile, serviceTarget, serviceMobile
        // and serviceGroup.
        String artelName = isLocalWorkHistory() && TextUtils.isEmpty(abean.getArtelName()) ? "待完善" : abean.getArtelName();
        String cutName = isLocalWorkHistory() && TextUtils.isEmpty(abean.getCutName()) ? "待完善" : abean.getCutName();
        String cutMobile = isLocalWorkHistory() && TextUtils.isEmpty(abean.getCutMobile()) ? "待完善" : abean.getCutMobile();
        String serviceTarget = isLocalWorkHistory() && TextUtils.isEmpty(abean.getServiceTarget()) ? "待完善" : abean.getServiceTarget();
        String serviceMobile = isLocalWorkHistory() && TextUtils.isEmpty(abean.getServiceMobile()) ? "待完善" : abean.getServiceMobile();
        String serviceGroup = isLocalWorkHistory() && TextUtils.isEmpty(abean.getServiceGroup()) ? "待完善" : abean.getServiceGroup();
        Map map = JSONObject.parseObject(abean.createMeasureLandMap);
        if (map != null) {
            if ("待完善".equals(artelName)) {
                artelName = (String) map.get("cutName");
            }
            if ("待完善".equals(cutName)) {
                cutName = (String) map.get("name");
            }
            if ("待完善".equals(cutMobile)) {
                cutMobile = (String) map.get("mobile");
            }
            if ("待完善".equals(serviceTarget)) {
                serviceTarget = (String) map.get("serviceTarget");
            }
            if ("待完善".equals(serviceMobile)) {
                serviceMobile = (String) map.get("serviceMobile");
            }
            if ("待完善".equals(serviceGroup)) {
                serviceGroup = (String) map.get("serviceGroup");
            }
        }
        mTvZtName.setText(String.format("主体全称：%s", artelName));
        // Service-team records label the person as 社员, all others as 机手.
        mTvJsName.setText(String.format("%s姓名：%s", abean.isServiceTeam() ? "社员" : "机手", cutName));
        mTvJsMobile.setText(String.format("%s电话：%s", !abean.isServiceTeam() ? "机手" : "社员", cutMobile));
        mTvDxName.setText(String.format("服务对象姓名：%s", serviceTarget));
        mTvDxMobile.setText(String.format("服务对象电话：%s", serviceMobile));
        mTvDxAddress.setText(String.format("服务对象所属村组：%s", serviceGroup));

        // The complete-info icon shows only for offline records that are not marked for delayed
        // calculation.
        if (isLocalWorkHistory() && abean.is_delayed_calculation_upload != 1) {
            ivCompleteWorkHistoryInfo.setVisibility(View.VISIBLE);
        }

        // The title becomes "plant(work type)", built from the numeric workType and plotPlants.
        if (!TextUtils.isEmpty(abean.workType)) {
            int workType = Integer.valueOf(abean.workType);
            int plantsInt = abean.plotPlants;
            String plantsStr = Plant.getName(plantsInt);
            String workName = WorkTypeUtil.getWorkNameByPlantAndWorkType(plantsInt, workType);
            String titleName = plantsStr + "(" + workName + ")";
            if(workType==18 && plantsInt==1){
                ll_sugar_cane_tips.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isEmpty(titleName)) {
                tv_title.setMaxEms(15);
                tv_title.setText(titleName);
            }
            // The pairs 0/0 and -1/-1 mark a 4G work that is still incomplete; these records get
            // their own title and lose the pay buttons.
            if (workType == 0 && plantsInt == 0 || workType == -1 && plantsInt == -1) {
                tv_title.setText("4G作业待完善");
                if (TextUtils.isEmpty(cameraNo)) {
                    tvGoOnWork.setVisibility(View.GONE);
                }
                tvGoOnWorkNoPay.setVisibility(View.GONE);
                tv_pay_upload.setVisibility(View.GONE);
            }
        }

        //离线作业等待上传状态
        if (abean.isWaitUpload() && !abean.isServiceTeam()) {
            tvGoOnWorkNoPay.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(cameraNo)) {
                tvGoOnWork.setVisibility(View.GONE);
            }
            tv_pay_upload.setVisibility(View.VISIBLE);
            tv_pay_upload_prompt.setVisibility(View.VISIBLE);
        }

        //测面积作业不显示支付与继续作业按钮
        if (abean.plotPlants == Plant.NORMAL.getValue() && !TextUtils.isEmpty(abean.workType) && Integer.parseInt(abean.workType) == WorkTypeEnum.MEASURE_AREA.getValue()) {
            tv_pay_upload.setVisibility(View.GONE);
            tvGoOnWorkNoPay.setVisibility(View.GONE);
            tv_pay_upload_prompt.setVisibility(View.GONE);
            if (TextUtils.isEmpty(cameraNo)) {
                tvGoOnWork.setVisibility(View.GONE);
            }

        }

        // Seedling records have no track row at all.
        if (abean.isYuyang()){
            ll_track_img.setVisibility(View.GONE);
        } else {
            //优先显示轨迹截图
            if (!StringUtils.isEmpty(abean.gpsurl)) {
                act_scene_forensics_item_ing_img.setVisibility(View.VISIBLE);
                mMapView.setVisibility(View.GONE);
                String gpsimgUrl = abean.gpsurl;
                GlideUtil.loadImg(mContext,  gpsimgUrl, act_scene_forensics_item_ing_img, R.mipmap.img_load_error);
            } else {
                act_scene_forensics_item_ing_img.setVisibility(View.GONE);
                mMapView.setVisibility(View.VISIBLE);
                // Building the points and edge ranges happens on a pool thread, and the same
                // runnable then adds the map overlays.
                ThreadPoolUtil.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {

                        //照片
                        if (abean.photos != null && !abean.photos.isEmpty()) {
                            for (ActualBlockDiagramAutoBean.Photo p : abean.photos) {
                                PointBean pb = new PointBean();
                                pb.type = PIC_POINT;
                                pb.lat = p.lat;
                                pb.lon = p.lng;
                                pb.path = p.fileurl;
                                pb.angle = p.angle;
                                pointBeanList.add(pb);
                            }
                        }
                        //视频
                        if (abean.videos != null && !abean.videos.isEmpty()) {
                            for (ActualBlockDiagramAutoBean.Video v : abean.videos) {
                                PointBean vb = new PointBean();
                                vb.type = VIDEO_POINT;
                                vb.lat = v.lat;
                                vb.lon = v.lng;
                                vb.path = v.fileurl;
                                pointBeanList.add(vb);
                            }
                        }

                        //定位轨迹
                        if (abean.gps != null && !abean.gps.isEmpty()) {
                            for (String eachGps : abean.gps) {
                                String[] split = eachGps.split("\\|");
                                if (split.length >= 2) {
                                    double d1 = StringUtils.strToDouble(upDf.format(StringUtils.strToDouble(split[0])));
                                    double d2 = StringUtils.strToDouble(upDf.format(StringUtils.strToDouble(split[1])));
                                    PointBean pb = new PointBean();
                                    pb.type = GPS_POINT;
                                    pb.lat = d1;
                                    pb.lon = d2;
                                    pb.path = null;
                                    pointBeanList.add(pb);
                                    handleAreaRange(d1, d2);
                                }
                            }
                            predictRange4();
                        }

                        // Centring runs after handleAreaRange has set the bounds that autoAdjust
                        // and getZoom read.
                        autoAdjust();
                        // An empty or zero calcType draws every point with markers and the
                        // work-range line; any other numeric value draws only the GPS points,
                        // joined as a track. Integer.valueOf throws on a non-numeric calcType.
                        if(StringUtils.isEmpty(abean.calcType)||Integer.valueOf(abean.calcType)==0){
                            //循环地图上绘制点
                            for (PointBean pBean : pointBeanList) {
                                addPoints(pBean);
                            }
                            //绘制折线
                            drawBaiduMap();
                        } else {
                            if(!StringUtils.isEmpty(abean.calcType)&&Integer.valueOf(abean.calcType)!=0){
                                //循环地图上绘制点
                                for (PointBean pBean : pointBeanList) {
                                    addPoint(pBean);
                                }
                                //绘制轨迹线
                                drawTrackLine();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 育秧的作业单独返回盘数和育秧面积
     * @param autoTrackParamsBean 作业参数对象
     */
    @Override
    public void trackParamsSuc(AutoTrackParamsBean autoTrackParamsBean) {
        // Stores the parameters and fills in the per-tray area that the first setWorkInfoYuyang
        // call left out.
        mParamsBean = autoTrackParamsBean;
        setWorkInfoYuyang();
    }

    /**
     * 获取上传token成功
     */
    @Override
    public void getUploadTokenSuc(String token) {
        // Continues the media upload chain that updateWorkHistoryToServer started.
        uploadWorkMediaHistory(token);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()
        if (mMapView!=null){
            // The MapView follows the activity lifecycle through its own onResume and onPause.
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView!=null){
            mMapView.onPause();
        }
        // Drops pending handler work: the delayed summary and the addrId writes posted from
        // geocode callbacks.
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
        // The SDK is initialised before the MapView lifecycle call; mMapView must already have
        // been assigned by initMapView at this point.
        SDKInitializer.initialize(getApplicationContext());
        mMapView.onCreate(this,savedInstanceState);
        // Registers for onPayByAreaSucEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mMapView!=null){
            // Child views are removed before the MapView itself is destroyed.
            mMapView.removeAllViews();
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Open state of the folding area, toggled by the first summary line.
     */
    boolean showRvFoldingArea = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayByAreaSucEvent(PayByAreaSucEvent payByAreaSucEvent){
        // After payment, continue-work replaces the pay buttons.
        tvGoOnWorkNoPay.setVisibility(View.GONE);
        tvGoOnWork.setVisibility(View.VISIBLE);
        tv_pay_upload.setVisibility(View.GONE);
        tv_pay_upload_prompt.setVisibility(View.GONE);
    }

    /**
     * On Android M and later, the first tap only asks to be exempt from battery optimisation and
     * returns without continuing. The next tap, once exempt, continues the work and closes this
     * page. A device without that prompt continues at once.
     */
    private void goOnWork() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!FcfrtAppBhUtils.isIgnoringBatteryOptimizations(getApplicationContext())) {
                try {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + getApplication().getPackageName()));
                    // Request code 111 has no branch in onActivityResult, so the user taps again
                    // after granting, and that tap continues.
                    startActivityForResult(intent,111);
                    return;
                } catch (Exception e) {
                    // If the settings screen cannot be opened, the method goes on to continue the
                    // work.
                    e.printStackTrace();
                }
            }
        }
        if(abean != null){
            // parseInt requires a numeric workType; the last argument tells the next screen
            // whether the record uses delayed calculation.
            SceneForensicsWriteInfoActivity.goOnWork(this,abean.plotPlants,Integer.parseInt(abean.workType),abean.is_delayed_calculation_upload==1);
        }
        finish();
    }

    /**
     * 过滤异常定位点
     * @param location 新的定位点
     * @return 该点暂不可用时返回true
     */
    private boolean filterGps(Location location) {
        // Works on a copy so that the stored groups never share the caller's object.
        Location newLocation = new Location(location);
        // calcDistance returns -1 for zero distance, and -1 ≤ 4, so a point identical to the
        // reference is accepted as well.
        if (workingAreaLocation != null && calcDistance(workingAreaLocation.getLatitude(),
                workingAreaLocation.getLongitude(), newLocation.getLatitude(), newLocation.getLongitude()) <= VALIDATION_LENGTH) {
            realHandleList.add(newLocation);
            return false;
        }
        // The first held-back point starts the first group.
        if (invalidLocations.isEmpty()) {
            List<Location> group = new ArrayList<>(VALIDATION_COUNT);
            group.add(newLocation);
            invalidLocations.add(group);
            return true;
        }
        List<List<Location>> emptyGroups = null;
        List<Location> matchedGroup = null;
        // The first group that has any member within VALIDATION_LENGTH of the point takes it,
        // checking from the newest member back; empty groups are collected and removed afterwards.
        for (List<Location> group : invalidLocations) {
            if (group.isEmpty()) {
                if (emptyGroups == null) {
                    emptyGroups = new ArrayList<>();
                }
                emptyGroups.add(group);
                continue;
            }
            for (int i = group.size() - 1; i >= 0; i--) {
                Location item = group.get(i);
                if (calcDistance(item.getLatitude(), item.getLongitude(), newLocation.getLatitude(),
                        newLocation.getLongitude()) <= VALIDATION_LENGTH) {
                    group.add(newLocation);
                    matchedGroup = group;
                    break;
                }
            }
            if (matchedGroup != null) {
                break;
            }
        }
        if (emptyGroups != null) {
            invalidLocations.removeAll(emptyGroups);
        }
        if (matchedGroup != null) {
            // Once a group reaches VALIDATION_COUNT, members older than MAX_NO_ACTIVE_TIME before
            // the newest are dropped. For ten points 10 s apart, from 0 to 90 s, the first member
            // within 60 s is at 30 s, so three are removed and the remaining seven are held back.
            if (matchedGroup.size() >= VALIDATION_COUNT) {
                long lastTime = matchedGroup.get(matchedGroup.size() - 1).getTime();
                int firstActiveIndex = -1;
                for (Location item : matchedGroup) {
                    if (lastTime - item.getTime() <= MAX_NO_ACTIVE_TIME && lastTime != item.getTime()) {
                        firstActiveIndex = matchedGroup.indexOf(item);
                        break;
                    }
                }
                if (firstActiveIndex >= 0) {
                    matchedGroup.subList(0, firstActiveIndex).clear();
                }
                // A group that still has ten or more members after trimming is accepted as a whole
                // and removed, and the point is reported as usable.
                if (matchedGroup.size() >= VALIDATION_COUNT) {
                    realHandleList.addAll(matchedGroup);
                    matchedGroup.clear();
                    invalidLocations.remove(matchedGroup);
                    return false;
                }
                return true;
            }
            return true;
        }
        // A point close to no group starts a new one.
        List<Location> group = new ArrayList<>(VALIDATION_COUNT);
        group.add(newLocation);
        invalidLocations.add(group);
        return true;
    }

    /**
     * 计算两点间距离，单位米；无效时返回-1
     */
    private int calcDistance(double lat1, double lon1, double lat2, double lon2) {
        // Pre-setting -1 makes a zero or failed result return -1; the result is truncated, so 4.9
        // m becomes 4 and passes the 4 m check.
        arr[0] = -1.0f;
        android.location.Location.distanceBetween(lat1, lon1, lat2, lon2, arr);
        if (arr[0] > 0.0f) {
            return (int) arr[0];
        }
        return -1;
    }

    /**
     * Minimal location type with position and time only; it shares its name with
     * android.location.Location, so calcDistance and initBaseArea use the fully qualified platform
     * class.
     */
    private static class Location {
        //纬度
        private double mLatitude = 0;
        //经度
        private double mLongitude = 0;
        //定位时间
        private long mTime = 0;

        Location(double mLatitude, double mLongitude, long mTime) {
            this.mLatitude = mLatitude;
            this.mLongitude = mLongitude;
            this.mTime = mTime;
        }

        /**
         * Copy constructor used by filterGps so that the stored points are separate objects.
         */
        Location(Location that) {
            this.mLatitude = that.getLatitude();
            this.mLongitude = that.getLongitude();
            this.mTime = that.getTime();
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

    /**
     * A point to draw: type is one of GPS_POINT, PIC_POINT or VIDEO_POINT, path is the media path
     * (null for GPS), and angle is set only for photos.
     */
    private static class PointBean {
        int type;
        double lat;
        double lon;
        String path;
        float angle;
    }

    /**
     * A run of consecutive latitude keys, from startIndex to endIndex in latKeys, along which one
     * edge keeps the slope angle held in radians; -1 means unset.
     */
    private static class ProtrudingPoint {
        double radians = -1; // 弧度
        int startIndex = -1; // 开始点
        int endIndex = -1; // 结束点

        /**
         * 处理相对低点
         * @param radians 计算出的弧度
         * @param startIndex 作为开始点的下标
         * @param calculatingRadians 正在计算的弧度
         * @return 前一个是否为凸出点
         */
        boolean handleLow(double radians, int startIndex, double calculatingRadians) {
            // The first call records the angle and start. An equal angle changes nothing. A
            // smaller angle ends the run at startIndex and reports a break. A larger angle
            // replaces the stored angle with the chord angle from the run's start, so the run
            // keeps growing.
            if (this.radians < 0) {
                this.radians = radians;
                this.startIndex = startIndex;
                return false;
            } else if (this.radians == radians) {
                return false;
            } else if (radians < this.radians) {
                this.endIndex = startIndex;
                return true;
            } else {
                this.radians = calculatingRadians;
                return false;
            }
        }

        /**
         * 处理相对高点
         * @param radians 计算出的弧度
         * @param startIndex 作为开始点的下标
         * @param calculatingRadians 正在计算的弧度
         * @return 前一个是否为凹陷点
         */
        boolean handleUp(double radians, int startIndex, double calculatingRadians) {
            // Mirror of handleLow for the upper edge: a larger angle ends the run, and a smaller
            // one replaces the stored angle with the chord angle.
            if (this.radians < 0) {
                this.radians = radians;
                this.startIndex = startIndex;
                return false;
            } else if (this.radians == radians) {
                return false;
            } else if (radians > this.radians) {
                this.endIndex = startIndex;
                return true;
            } else {
                this.radians = calculatingRadians;
                return false;
            }
        }
    }

    private void autoAdjust() {


        // The centre of the bounds is rounded half-up to five decimals; for latitudes 30.1 to 30.3
        // the centre latitude is 30.2.
        double mLat = StringUtils.strToDouble(normalDf.format(mMinLat + (mMaxLat - mMinLat)/2));
        double mLon = StringUtils.strToDouble(normalDf.format(mMinLon + (mMaxLon - mMinLon)/2));
        LatLng center = conversionCoordinates(mLat, mLon);
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(center).zoom(getZoom()).build());
        mBaiduMap.animateMapStatus(msu);

    }

    private float getZoom() {
        // 对应缩放比例尺
        float[] scale = new float[] {
                75.0f, 150.0f, 300.0f, 600.0f, 1200.0f, 2400.0f, 4800.0f, 9600.0f, 19200.0f,
                38400.0f, 76800.0f, 153600.0f, 307200.0f, 614400.0f, 1228800.0f, 2457600.0f,
                4915200.0f, 9830400.0f
        };
        // Returned unchanged only if the loop never runs; otherwise every failing step sets 19, so
        // a distance beyond the last scale gives 19.
        float zoom = 20;
        // Measured diagonally between the converted min and max corners of the bounds.
        float distance = (float) DistanceUtil.getDistance(conversionCoordinates(mMinLat, mMinLon), conversionCoordinates(mMaxLat, mMaxLon));
        Log.e("distance", String.valueOf(distance));
        for (int i = 0; i < scale.length; i++) {
                if (scale[i] - distance >= 0) {
                    if (i == 0) {
                        zoom = 21;
                    }
                    else {
                        // Interpolates between levels. For 500 m the first scale ≥ 500 is 600, at
                        // i=3, so zoom = 21 - 3 + (1 - 200/300) ≈ 18.33, and the 0.2 below gives
                        // about 18.13. A distance of 75 m or less gives 21.
                        zoom = 21 - i + (1 - (distance - scale[i - 1]) / (scale[i] - scale[i - 1]));
                        if (zoom > 4) {
                            zoom -= 0.2f;
                        }

                        LogUtil.eSuper(String.valueOf(zoom));
                    }
                    break;
                }
                else {
                    zoom =19;
                }
            }
            LogUtil.eSuper(String.valueOf(zoom));
        return zoom;

    }


    public void animateMapStatus() {

        // Fits the camera to a bounds built from every point in mPointLatLngData; nothing moves
        // when the list is empty.
        if (mPointLatLngData != null && mPointLatLngData.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latLng : mPointLatLngData) {
                builder = builder.include(latLng);
            }
            LatLngBounds latLngBounds = builder.build();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            MapStatusUpdate mapStatusUpdate1 = MapStatusUpdateFactory.newLatLngBounds(latLngBounds, mMapView.getWidth(), mMapView.getHeight());
            mBaiduMap.animateMapStatus(mapStatusUpdate);
        }


    }

    private void drawBaiduMap(){
        // At least two points are needed for a line; the previous line is removed before the new
        // one is added.
        if (points.size()>=2){
            if (mPolyline != null) {
                mPolyline.remove();
                mPolyline = null;
            }


            //构建折线的Option对象
            OverlayOptions polylineOption = new PolylineOptions().width(4).color
                    (0xFF55B9FF).points(points);
            mPolyline = (Polyline) mBaiduMap.addOverlay(polylineOption);


            // When addOverlay returns no line, the dotted closing segment is skipped as well.
            if (mPolyline == null) {
                return;
            }
            mPolyline.setDottedLine(false);

            //-------------虚线绘制
            if (points.size() >= 3) {
                if (mDottedLine != null) {
                    mDottedLine.remove();
                    mDottedLine = null;
                }
                //连接起点和终点
                List<LatLng> lls = new ArrayList<>();
                lls.add(points.get(0));
                lls.add(points.get(points.size() - 1));
                OverlayOptions polylineOption2 = new PolylineOptions().width(4).color
                        (0xAA55B9FF).points(lls);
                mDottedLine = (Polyline) mBaiduMap.addOverlay(polylineOption2);


                mDottedLine.setDottedLine(true);
            }
        }
    }

    /**
     * Only GPS points go into points for drawBaiduMap. Photo and video markers use anchor 0.8 so
     * the icon's lower part sits on the spot, and a recycled bitmap skips the point.
     */
    public void addPoints(PointBean pointBean) {
        if(pointBean != null) {
            if(pointBean.type == GPS_POINT && points.contains(pointBean)){
                return;
            }

            LatLng point = conversionCoordinates(pointBean.lat, pointBean.lon);

            MarkerOptions markerOptions = null;
            if(pointBean.type == GPS_POINT){
                points.add(point);
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_gps_icon_3);
                if(bitmap.getBitmap().isRecycled()){
                    return;
                }
                markerOptions = new MarkerOptions()
                        .position(point).icon(bitmap)
                        .anchor(0.5f, 0.5f).zIndex(2);
            }else if(pointBean.type == PIC_POINT){
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_pic_icon);
                if(bitmap.getBitmap().isRecycled()){
                    return;
                }
                markerOptions = new MarkerOptions()
                        .position(point).icon(bitmap)
                        .anchor(0.5f, 0.8f);
            }else if(pointBean.type == VIDEO_POINT){
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_video_icon);
                if(bitmap.getBitmap().isRecycled()){
                    return;
                }
                markerOptions = new MarkerOptions()
                        .position(point).icon(bitmap)
                        .anchor(0.5f, 0.8f);
            }else{
                return;
            }
            Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);

            // In SURROUND mode each photo also gets a direction arrow rotated by 360 minus its
            // angle.
            if (pointBean.type == PIC_POINT && String.valueOf(FormulaMode.SURROUND.getValue()).equals(abean.calcType)) {
                BitmapDescriptor bitmapDire = BitmapDescriptorFactory.fromResource(R.mipmap.gj_fx01);
                MarkerOptions markerOptionsDirection = new MarkerOptions()
                        .position(conversionCoordinates(pointBean.lat, pointBean.lon)).icon(bitmapDire)
                        .anchor(0.5f, 0.5f);
                Marker markerDirection = (Marker) mBaiduMap.addOverlay(markerOptionsDirection);
                markerDirection.setRotate(360 - pointBean.angle);
            }

            // The path is attached to the marker under MARK_PARA_PATH.
            if(pointBean.path != null){
                Bundle bundle = new Bundle();
                bundle.putString(MARK_PARA_PATH, pointBean.path);
                if(marker != null) {
                    marker.setExtraInfo(bundle);
                }
            }
        }
    }

    /**
     * 点位动态标点方法
     * @param pointBean
     */
    private void addPoint(PointBean pointBean) {
        // Draws only GPS points and records them in mPointLatLngData for drawTrackLine; photo and
        // video points are ignored on this path.
        SimpleTrackPointBean newPointBean = new SimpleTrackPointBean(pointBean.lat, pointBean.lon);
        // 定位点已存在时不再重复添加
        if (GPS_POINT == pointBean.type && mPointData.contains(newPointBean)) {
            return;
        }
        LatLng point = conversionCoordinates(newPointBean.latitude, newPointBean.longitude);
        //定位点加入轨迹并标记，影像点不绘制
        if (GPS_POINT == pointBean.type) {
            mPointLatLngData.add(point);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_gps_icon_3);
            MarkerOptions markerOptions = new MarkerOptions().position(point).icon(bitmap).anchor(0.5f, 0.5f);
            newPointBean.marker = (Marker) mBaiduMap.addOverlay(markerOptions);
            //回收图标资源
            bitmap.recycle();
            bitmap = null;
            if (pointBean.path != null) {
                Bundle bundle = new Bundle();
                bundle.putString(MARK_PARA_PATH, pointBean.path);
                newPointBean.marker.setExtraInfo(bundle);
            }
            mPointData.add(newPointBean);
        } else if (PIC_POINT == pointBean.type) {
        } else if (VIDEO_POINT == pointBean.type) {
        }
    }

    /**
     * Clears every overlay and the drawn-point list; with nothing drawn yet it only shows a toast.
     */
    private void cancelAllOverlay() {
        if (mPointData.size() == 0) {
            showShortToast("还没有采点");
            return;
        }
        mBaiduMap.clear();
        mPointData.clear();
    }

    //点标记时动态绘制轨迹
    private void drawTrackLine(){
        // Needs two or more points to draw, but removes the old line whenever there is at least
        // one point.
        if (!mPointLatLngData.isEmpty()){
            if (mLatPolyline!=null){
                mLatPolyline.remove();
                mLatPolyline=null;
            }
            if (mPointLatLngData.size()>1){
                OverlayOptions polylineOption = new PolylineOptions().width(10).
                        color(0xFF55B9FF).points(mPointLatLngData);
                mLatPolyline = (Polyline) mBaiduMap.addOverlay(polylineOption);
                if (mLatPolyline!=null) {
                    mLatPolyline.setDottedLine(false);
                }
            }
        }
    }

    private void drawLine(){
        if (!latLineMinPoint.isEmpty() && !latLineMaxPoint.isEmpty()) {


            // Appends the upper edge, which runs downward, to the lower edge, which runs upward,
            // so one line goes round the whole range; this changes latLineMinPoint in place.
            latLineMinPoint.addAll(latLineMaxPoint);


            if (mLatPolyline != null) {
                mLatPolyline.remove();
                mLatPolyline = null;
            }

            OverlayOptions polylineOption = new PolylineOptions().width(10).color
                    (0xFF55B9FF).points
                    (latLineMinPoint);

            mLatPolyline = (Polyline) mBaiduMap.addOverlay(polylineOption);

            mLatPolyline.setDottedLine(false);
        }
    }

    /**
     * Converts from the GPS frame into the map frame with a new converter on every call.
     */
    private LatLng conversionCoordinates(double latitude, double longitude) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(new LatLng(latitude, longitude));
        return converter.convert();
    }


    private void handleAreaRange(double latitude, double longitude) {

        // Widens the bounds that autoAdjust and getZoom use.
        mMinLat = Math.min(mMinLat, latitude);
        mMaxLat = Math.max(mMaxLat, latitude);
        mMinLon = Math.min(mMinLon, longitude);
        mMaxLon = Math.max(mMaxLon, longitude);

        // 遍历所有的数据存储点
        if (!lats.containsKey(latitude)) {
            lats.put(latitude, new SimpleTrackRangeBean(longitude, longitude));
            if (!latKeys.contains(latitude)) {
                latKeys.add(latitude);
                Collections.sort(latKeys); // 进行从小到大集合排序
            }
        }
        // Every point, including the first at its latitude, is passed to extend on that latitude's
        // range.
        SimpleTrackRangeBean t1 = lats.get(latitude);
        if (t1 != null) {
            t1.extend(longitude);
        }
    }
    /**
     * 根据第一个有效点，进行基准区域面积的计算，以全局的经纬度各延申一个精度值的所对应的区域面积
     * @param latitude 纬度
     * @param longitude  经度
     */
    private void initBaseArea(double latitude, double longitude) {

        // Measures in metres a one-step move north and a one-step move east; their product is the
        // area of one cell, about 1.23 m² near the equator.
        float[] lengthResultsx = new float[3];
        android.location.Location.distanceBetween(
                latitude, longitude, latitude + GRID_BASE, longitude, lengthResultsx);
        float lengthBase = 0.0f;
        if (lengthResultsx[0] > 0.0f) {
            lengthBase = lengthResultsx[0];
        }

        float widthBase = 0.0f;
        float[] lengthResultsy = new float[3];
        android.location.Location.distanceBetween(
                latitude, longitude, latitude, longitude + GRID_BASE, lengthResultsy);
        if (lengthResultsy[0] > 0.0f) {
            widthBase = lengthResultsy[0];
        }
        baseArea = lengthBase * widthBase;
    }

    /**
     * 纬向查找并合并凸出点，再生成边界折线的点
     */
    private void predictRange4() {
        // Works along latitude only: it finds the runs, merges them until no merge removes
        // anything, then builds the edge point lists.
        findAllProtrudingPoint(latKeys, lats, latLowPpsList, latUpPpsList);
        while (mergeProtrudingPoint(latKeys, lats, latLowPpsList, latUpPpsList)) {
            // 继续循环直至没有可合并的点
        }
        preparePolyline();
    }
    /**
     * 查找所有的凸出点
     *
     * @param keys         集合
     * @param hlRanges     区域范围
     * @param lowProtrudingPoints 相对低点集合
     * @param upProtrudingPoints 相对高点集合
     */
    private void findAllProtrudingPoint(
            List<Double> keys, LinkedHashMap<Double, SimpleTrackRangeBean> hlRanges,
            List<ProtrudingPoint> lowProtrudingPoints, List<ProtrudingPoint> upProtrudingPoints) {
        //遍历所有的纬度值
        if (keys.isEmpty() || keys.size() <= 1) {
            return;
        }
        // Each edge starts with one open run at index 0; handleLow and handleUp then grow it or
        // start a new one.
        ProtrudingPoint lpp = new ProtrudingPoint();
        lpp.startIndex = 0;
        ProtrudingPoint upp = new ProtrudingPoint();
        upp.startIndex = 0;
        lowProtrudingPoints.add(lpp);
        upProtrudingPoints.add(upp);
        double radians = -1;
        double calculatingRadians = -1;
        for (int i = 1, latSize = keys.size(); i < latSize; i++) {
            double calculatingLat = keys.get(i);
            double prevLat = keys.get(i - 1);
            //判断纬度值在集合中是否存在
            if (!hlRanges.containsKey(calculatingLat) || !hlRanges.containsKey(prevLat)) {
                continue;
            }
            //集合中此纬度表示的点
            SimpleTrackRangeBean calculatingLr = hlRanges.get(calculatingLat);
            //集合中前一个纬度表示的点
            SimpleTrackRangeBean prevLr = hlRanges.get(prevLat);

            if (calculatingLr == null || prevLr == null) {
                continue;
            }
            //计算夹角
            radians = calcRadian(prevLat, prevLr.getLower(), calculatingLat, calculatingLr.getLower());
            //开始点
            double startP = keys.get(lpp.startIndex);
            //开始点表示的点
            SimpleTrackRangeBean sp = hlRanges.get(startP);

            // The chord angle from the run's start to the current key becomes the run's new angle
            // when the slope grows.
            calculatingRadians = calcRadian(startP, sp.getLower(), calculatingLat, calculatingLr.getLower());

            boolean hasLowP = lpp.handleLow(radians, i - 1, calculatingRadians);

            // At the last key, the open run is closed there.
            if (!hasLowP && i == latSize - 1) {
                // 循环结尾
                lpp.endIndex = i;
            }
            // On a break the new run starts at i - 1 with this step's angle, so neighbouring runs
            // share that key.
            if (hasLowP) {
                // 有相对低点，下标为i - 1
                lpp = new ProtrudingPoint();
                lpp.radians = radians;
                lpp.startIndex = i - 1;
                if (i == latSize - 1) {
                    // 循环结尾
                    lpp.endIndex = i;
                }
                lowProtrudingPoints.add(lpp);
            }

            // Same steps for the upper edge, using each latitude's upper value and handleUp.
            radians = calcRadian(prevLat, prevLr.getUpper(), calculatingLat, calculatingLr.getUpper());
            startP = keys.get(upp.startIndex);
            sp = hlRanges.get(startP);


            calculatingRadians = calcRadian(startP, sp.getUpper(), calculatingLat, calculatingLr.getUpper());

            boolean hasHightPoint = upp.handleUp(radians, i - 1, calculatingRadians);

            if (!hasHightPoint && i == latSize - 1) {
                upp.endIndex = i;
            }
            if (hasHightPoint) {
                upp = new ProtrudingPoint();
                upp.radians = radians;
                upp.startIndex = i - 1;
                if (i == latSize - 1) {
                    // 循环结尾
                    upp.endIndex = i;
                }
                upProtrudingPoints.add(upp);
            }
        }
    }
    private boolean mergeProtrudingPoint(
            List<Double> keys, LinkedHashMap<Double, SimpleTrackRangeBean> hlRanges,
            List<ProtrudingPoint> lowProtrudingPoints, List<ProtrudingPoint> upProtrudingPoints) {
        // Walks the runs in pairs, with per as the run being extended. A run that does not break
        // per is absorbed and later removed; at a break, the keys inside per are filled along its
        // line. It returns true when any run was removed, so predictRange4 repeats it.
        boolean hlbase = false;
        if (!lowProtrudingPoints.isEmpty()) {
            List<ProtrudingPoint> temp = new ArrayList<>();
            int size = lowProtrudingPoints.size();
            ProtrudingPoint per = null;
            for (ProtrudingPoint lpp : lowProtrudingPoints) {
                if (per == null) {
                    per = lpp;
                    continue;
                }

                double sp = keys.get(per.startIndex);
                SimpleTrackRangeBean spLr = hlRanges.get(sp);

                double ep = keys.get(lpp.endIndex);
                SimpleTrackRangeBean epLr = hlRanges.get(ep);

                // Chord angle from per's start to the end of the run being checked; handleLow
                // adopts it when the runs merge.
                double calculatingRadians = calcRadian(sp, spLr.getLower(), ep, epLr.getLower());

                int lpIndex = lowProtrudingPoints.indexOf(lpp);
                boolean hasLowP = per.handleLow(lpp.radians, lpp.startIndex, calculatingRadians);

                // At the last run with no break, per takes over its end and the run is queued for
                // removal.
                if (!hasLowP && lpIndex == size - 1) {
                    per.endIndex = lpp.endIndex;
                    temp.add(lpp);
                }
                if (hasLowP || lpIndex == size - 1) {

                    // A run spanning two or more keys has interior keys, and their lower values
                    // are pulled onto per's line.
                    if (per.endIndex - per.startIndex >= 2) {
                        // 线性补齐中间点
                        pointBasedLowReplenish(per.radians, per.startIndex, spLr.getLower(), per.endIndex, hlRanges.get(keys.get(per.endIndex)).getLower(), keys, hlRanges);
                    }

                    // The runs between per and the current one were absorbed into per, so they are
                    // queued for removal.
                    for (int i = lowProtrudingPoints.indexOf(per) + 1; i < lpIndex && i < size; i++) {
                        temp.add(lowProtrudingPoints.get(i));
                    }

                    // A last run that was not absorbed gets its own interior filled as well.
                    if (lpIndex == size - 1 && (per.endIndex != lpp.endIndex && lpp.endIndex - lpp.startIndex >= 2)) {
                        pointBasedLowReplenish(lpp.radians, lpp.startIndex, hlRanges.get(keys.get(lpp.startIndex)).getLower(), lpp.endIndex, epLr.getLower(), keys, hlRanges);
                    }

                    per = lpp;
                }
            }
            if (!temp.isEmpty()) {
                lowProtrudingPoints.removeAll(temp);
                hlbase = true;
            }
        }
        // Same merge for the upper edge; any removal here returns true at once.
        if (!upProtrudingPoints.isEmpty()) {
            List<ProtrudingPoint> temp = new ArrayList<>();
            int size = upProtrudingPoints.size();
            ProtrudingPoint per = null;
            for (ProtrudingPoint upp : upProtrudingPoints) {
                if (per == null) {
                    per = upp;
                    continue;
                }
                double sp = keys.get(per.startIndex);
                SimpleTrackRangeBean spLr = hlRanges.get(sp);

                double ep = keys.get(upp.endIndex);
                SimpleTrackRangeBean epLr = hlRanges.get(ep);

                double calculatingRadians = calcRadian(sp, spLr.getUpper(), ep, epLr.getUpper());
                int upIndex = upProtrudingPoints.indexOf(upp);

                boolean hasHightPoint = per.handleUp(upp.radians, upp.startIndex, calculatingRadians);
                if (!hasHightPoint && upIndex == size - 1) {
                    per.endIndex = upp.endIndex;
                    temp.add(upp);
                }
                if (hasHightPoint || upIndex == size - 1) {
                    if (per.endIndex - per.startIndex >= 2) {
                        pointBasedUpReplenish(per.radians, per.startIndex, spLr.getUpper(), per.endIndex, hlRanges.get(keys.get(per.endIndex)).getUpper(), keys, hlRanges);
                    }
                    for (int i = upProtrudingPoints.indexOf(per) + 1; i < upIndex && i < size; i++) {
                        temp.add(upProtrudingPoints.get(i));
                    }
                    if (upIndex == size - 1 && (per.endIndex != upp.endIndex && upp.endIndex - upp.startIndex >= 2)) {
                        pointBasedUpReplenish(upp.radians, upp.startIndex, hlRanges.get(keys.get(upp.startIndex)).getUpper(), upp.endIndex, epLr.getUpper(), keys, hlRanges);
                    }
                    per = upp;
                }
            }
            if (!temp.isEmpty()) {
                upProtrudingPoints.removeAll(temp);
                return true;
            }
        }
        return hlbase;
    }

    private void preparePolyline() {
        // 只在外部进行点的收集
        if (!latLowPpsList.isEmpty()) {
            for (ProtrudingPoint pp : latLowPpsList) {
                double lt = latKeys.get(pp.startIndex);
                LatLng ltLatLng = conversionCoordinates(lt, lats.get(lt).getLower());
                latLineMinPoint.add(ltLatLng);
                if (latLineMaxPoint.isEmpty()) {
                    latLineMaxPoint.add(0, ltLatLng);
                }
                if (latLowPpsList.indexOf(pp) == latLowPpsList.size() - 1) {
                    double ltt = latKeys.get(pp.endIndex);
                    SimpleTrackRangeBean lr = lats.get(ltt);
                    LatLng ltttLatLng = conversionCoordinates(ltt, lr.getLower());
                    latLineMinPoint.add(ltttLatLng);
                }
            }
        }
        // Upper-edge points are inserted at index 0, so the max list ends up running from the
        // highest latitude down to that shared first point.
        if (!latUpPpsList.isEmpty()) {
            for (ProtrudingPoint pp : latUpPpsList) {
                double lt = latKeys.get(pp.startIndex);
                LatLng ltLatLng = conversionCoordinates(lt, lats.get(lt).getUpper());
                latLineMaxPoint.add(0, ltLatLng);
                if (latUpPpsList.indexOf(pp) == latUpPpsList.size() - 1) {
                    double ltt = latKeys.get(pp.endIndex);
                    SimpleTrackRangeBean lr = lats.get(ltt);
                    LatLng ltLatLng2 = conversionCoordinates(ltt, lr.getUpper());
                    latLineMaxPoint.add(0, ltLatLng2);
                }
            }
        }
    }


    /**
     * Takes latitude as x and longitude as y. Both differences are rounded to five decimals, so a
     * longitude change under half a step counts as flat and gives HALF_PI.
     */
    private double calcRadian(double x1, double y1, double x2, double y2) {
        double diffx = StringUtils.strToDouble(normalDf.format(x2 - x1));
        double diffy = StringUtils.strToDouble(normalDf.format(y1 - y2));

        if (diffy == 0) {
            return HALF_PI;
        }
        // Falling longitude gives an angle above HALF_PI. With dx 0.00001 and a drop of 0.00001
        // the result is 3.14159 - 0.78540 = 2.35619.
        if (diffy > 0) {
            return StringUtils.strToDouble(normalDf.format(PI - Math.atan(diffx / diffy)));
        }
        // Rising longitude gives an angle below HALF_PI; equal steps give 0.78540.
        if (diffy < 0) {
            return StringUtils.strToDouble(normalDf.format(Math.atan(diffx / Math.abs(diffy))));
        }
        return 0.0;
    }
    private void pointBasedLowReplenish(
            double radians, int startIndex, double startY, int endIndex, double endY,
            List<Double> keys, LinkedHashMap<Double, SimpleTrackRangeBean> hlRanges) {
        // For each key strictly between start and end, computes the lower-edge longitude on the
        // line through the end point and lowers the range to it if that value is smaller.
        double sp = keys.get(startIndex);
        double ep = keys.get(endIndex);
        for (int i = startIndex + 1; i < endIndex; i++) {
            double xi = keys.get(i);
            SimpleTrackRangeBean lr = hlRanges.get(xi);
            if (radians == HALF_PI) {
                lr.extend(Math.min(lr.getLower(), startY));
            } else if (radians < HALF_PI) {
                double diffx = ep - xi;
                double tan = Math.tan(radians);
                diffx /= tan;
                diffx = endY - diffx;
                diffx = StringUtils.strToDouble(normalDf.format(diffx));
                lr.extend(Math.min(lr.getLower(), diffx));
            } else if (radians > HALF_PI) {
                double diffx = xi - sp;
                double tan = Math.tan(PI - radians);
                diffx /= tan;
                diffx = startY - diffx;
                diffx = StringUtils.strToDouble(normalDf.format(diffx));
                lr.extend(Math.min(lr.getLower(), diffx));
            }
        }
    }
    private void pointBasedUpReplenish(double radians, int startIndex, double startY, int endIndex, double endY,
                                       List<Double> keys, LinkedHashMap<Double, SimpleTrackRangeBean> hlRanges) {
        // Mirror of pointBasedLowReplenish: it raises the upper value to the line when the line
        // lies above it.
        double sp = keys.get(startIndex);
        double ep = keys.get(endIndex);
        for (int i = startIndex + 1; i < endIndex; i++) {
            double xi = keys.get(i);
            SimpleTrackRangeBean lr = hlRanges.get(xi);
            if (radians == HALF_PI) {
                lr.extend(Math.max(lr.getUpper(), startY));
            } else if (radians < HALF_PI) {
                double diffx = xi - sp;
                double tan = Math.tan(radians);
                diffx /= tan;
                diffx = startY + diffx;
                diffx = StringUtils.strToDouble(normalDf.format(diffx));
                lr.extend(Math.max(lr.getUpper(), diffx));
            } else if (radians > HALF_PI) {
                double diffx = ep - xi;
                double tan = Math.tan(PI - radians);
                diffx /= tan;
                diffx = endY + diffx;
                diffx = StringUtils.strToDouble(normalDf.format(diffx));
                lr.extend(Math.max(lr.getUpper(), diffx));
            }
        }
    }
    private double countAbsentArea(double xa, double xb, long leftV, long rightV) {
        // Neighbouring keys one step apart have no gap, so only the right-hand count is used.
        if (Math.round(xb * 100000) - Math.round(xa * 100000) == 1) {
            //不存在需要补面积的情况
            return rightV * baseArea;
        }
        double area = 0.0d;
        // Both ends are scaled by 1e5 and rounded, so gridNumber is the number of 1e-5 steps
        // between them.
        long temp = Math.round(xa * 100000);
        long gridNumber = Math.abs(Math.round(xb * 100000) - temp);

        if (gridNumber == 0) {
            // 不渐变
            Log.i("auto_auto", "zero count : " + xa + " " + xb + " " + leftV + " " + rightV);
            return rightV * baseArea;
        }
        // 平均变化小格数
        long mediumValue = (rightV - leftV) / gridNumber;
        for (int i = 1; i < gridNumber; i++) {
            area += (leftV + i * mediumValue) * baseArea;
        }
        area += rightV * baseArea;
        return area;
    }

    /**
     * One deduction entry from calJson; Gson creates it without its two-argument constructor and
     * sets the fields by name.
     */
    static class FoldingArea {
        float area;
        String name;

        public FoldingArea(String name, float area) {
            this.area = area;
            this.name = name;
        }


        @Override
        public String toString() {
            return "FoldingArea{" +
                    "area=" + area +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * Shows each deduction as the overlap with a named driver, with the area in mu formatted to
     * two decimals.
     */
    private static class FoldingAreaAdapter extends RecyclerView.Adapter<ViewHolder> {

        List<FoldingArea> calJson;

        public FoldingAreaAdapter(List<FoldingArea> calJson) {
            this.calJson = calJson;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.auto_act_scene_forensics_rv_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(inflate);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            FoldingArea foldingArea = calJson.get(position);
            holder.textView.setText("被扣减与 " + foldingArea.name + " 机手重叠了" + String.format("%.2f",foldingArea.area).toString() + "亩" );
        }

        @Override
        public int getItemCount() {
            return calJson.size();
        }
    }

    /**
     * Holds the single text view of an auto_act_scene_forensics_rv_item row.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_content);
        }
    }
}
